/*
 * Static helper over Glide so screens load a remote image with one call. Glide.with(context) ties
 * the request to the context passed in.
 */
package com.zalrezo.gundam.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideManager {

    /** Loads url into imageView, showing placeholder until it comes and when it fails. */
    public static void glide(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
