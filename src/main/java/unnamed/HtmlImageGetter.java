package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import com.obmevex.ps4daily.ui.widget.activetextviews.ActiveTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Images in a comment's HTML: an empty drawable at first, the loaded image once Picasso has it
 * (the text is then set again so the image shows).
 */
public final class HtmlImageGetter implements Html.ImageGetter {

    private final CommentSection section;
    private final ActiveTextView textView;
    /** Picasso keeps targets weakly; these are held until their image arrives. */
    private final Set<Target> pending = new HashSet<Target>();

    public HtmlImageGetter(CommentSection section, ActiveTextView textView) {
        this.section = section;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.setBounds(0, 0, 0, 0);
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                pending.remove(this);
                drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                textView.setText(textView.getText());
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pending.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        pending.add(target);
        Picasso.with(section.activity).load(source).into(target);
        return drawable;
    }
}
