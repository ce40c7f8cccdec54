package com.ixsaro.model;

/**
 * The attachment record of the older image uploader; the same fields as AttachmentModel.
 */
public class CommAttachmentDetail extends AttachmentModel {
}
