/* Stand-in for the Adcenix offer network's image loader (an ad network: not rebuilt): it fetches
 * nothing and sets the image from its URI. */
package com.adcenix.images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {
    public ImageLoader(Context context) {
    }

    public void DisplayImage(String url, ImageView imageView) {
        imageView.setImageURI(url == null ? null : Uri.parse(url));
    }
}
