/*
 * Shows a single image full screen and closes on tap. start passes the image URL in the intent
 * under one key, and onCreate reads it back from the same key.
 */
package ru.rambler.kassa.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.ui3.ImageUtils;

public class ImagePreviewActivity extends Activity {
    private static final String BG_IMAGE = "bg_image";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_image_preview);
        
        ImageView bgImage = (ImageView) findViewById(R.id.image_bg);
        // The URL comes from the extra that start writes.
        loadImage(bgImage, BG_IMAGE);
    }

    private void loadImage(ImageView imageView, String extra) {
        Bundle extras = getIntent().getExtras();
        String imageUrl = extras.getString(extra);
        ImageUtils.loadImage(imageUrl, imageView, true);
        
        // Tapping the image closes the preview.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    /**
     * Starts a new Activity to show the full image.
     * 
     * @param context
     *            The context.
     * @param url
     *            The URL of an image.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(BG_IMAGE, url);
        context.startActivity(intent);
    }
}
