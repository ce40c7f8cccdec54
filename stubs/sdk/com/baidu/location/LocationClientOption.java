// Stand-in for the location SDK's LocationClientOption. The stand-in's client delivers one fix
// whatever is asked, so the options are not kept.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
