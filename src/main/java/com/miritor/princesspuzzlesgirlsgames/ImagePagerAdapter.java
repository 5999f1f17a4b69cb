/*
 * Feeds a ViewPager with one ImageView per page, decoding asset image<position>.jpg for each of 40
 * fixed pages and removing the view when the pager drops the page.
 */
package com.miritor.princesspuzzlesgirlsgames;

import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImagePagerAdapter extends PagerAdapter {

    final Main main;

    public ImagePagerAdapter(Main main) {
        this.main = main;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is fixed at 40, so assets image0.jpg through image39.jpg are expected.
        return 40;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView imageView = new ImageView(main.getApplicationContext());

        try {
            // A missing or unreadable asset leaves the ImageView blank, because the IOException is
            // caught and the view is still added.
            InputStream picture = main.getAssets()
                                .open("image" + position + ".jpg");
            imageView.setImageBitmap(
                BitmapFactory.decodeStream(picture));
            picture.close();
        } catch (IOException e) {

        }

        ((ViewPager) container).addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

}
