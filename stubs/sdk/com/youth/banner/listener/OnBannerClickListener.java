// Stand-in for the banner library's OnBannerClickListener (1.4 API): positions are 1-based.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
