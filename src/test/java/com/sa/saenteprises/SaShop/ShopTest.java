package com.sa.saenteprises.SaShop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sa.saenteprises.AppTest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the shop screens' tests share: Picasso's start, opening a screen as the shop does, reading rows. */
public abstract class ShopTest extends AppTest {

    /**
     * Android creates the manifest's content providers at start, Robolectric does not: Picasso.get()
     * needs its one. Picasso and Glide are made afresh for each test, as for a fresh app: a load an
     * earlier test left under way had its reply dropped with that test's looper, and a later load of
     * the same picture would wait on it for ever.
     */
    @Before
    public void startPictureLoaders() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sa.saenterprises.com.squareup.picasso");
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null); // not shut down: that would unregister from the last test's app
        Glide.tearDown();
    }

    /** A shop screen opened with the product / sub-category id and name, as the shop's adapters open them. */
    static <T extends Activity> T open(Class<T> screen, String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("Product_ID", id);
        intent.putExtra("pname", name);
        return launch(screen, intent);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row at a position, after laying the list out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view in every row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
