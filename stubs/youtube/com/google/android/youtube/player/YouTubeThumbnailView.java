// Stand-in for com.google.android.youtube.player.YouTubeThumbnailView, written for this
// project: a plain ImageView that layouts can inflate; it loads no thumbnails by itself.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
