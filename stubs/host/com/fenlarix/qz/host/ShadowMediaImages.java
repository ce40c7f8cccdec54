// The start's phone (stubs/host): the gallery's image loader reads the picked file, as Android's
// MediaStore.Images.Media.getBitmap does (Robolectric's own answers a blank 100x100 image).
// robolectric.properties (src/test/resources) names it for the host and the tests.
package com.fenlarix.qz.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
