/*
 * Binds one lemonade to a list row. It loads the lemonade's photo from Firebase Storage through
 * Glide, shows its name and ingredients, and routes photo clicks to a handler that reports the
 * lemonade id. The constructor looks up the three child views once and fixes the storage folder.
 * Because of that, bind can run again and again as the row is recycled, and each call overwrites
 * the previous lemonade's content and click handler.
 */
package space.androiddev.lemonade.presentation.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import app.lemonade.mapping.Lemonade;
import kotlin.jvm.internal.Intrinsics;

import space.androiddev.lemonade.R;

public final class LemonadeViewHolder
        extends RecyclerView.ViewHolder {
    private final View rootView;
    private final Context context;
    /**
     * May be null, since the constructor does not check it; the click handler then skips the
     * callback.
     */
    private final OnLemonadeClickListener listener;
    private final FirebaseStorage storage;
    private final String storageFolder;
    private final FirebaseImageLoader imageLoader;
    private final ImageView photoView;
    private final TextView titleView;
    private final TextView recipeView;

    public final OnLemonadeClickListener getListener() {
        return this.listener;
    }

    public final void bind(Lemonade lemonade) {
        Intrinsics.checkParameterIsNotNull(lemonade, "lemonade");
        RequestManager.ImageModelRequest<StorageReference> manager = Glide.with(context)
                .using(this.imageLoader);
        StorageReference storageRef = this.storage
                .getReference();
        String folder = this.storageFolder;
        // Zero-pads the id to at least three digits, so id 7 gives the path lemonades/007.jpg,
        // while id 1234 stays lemonades/1234.jpg.
        String path = String.format("%03d", lemonade.getId());
        Intrinsics.checkExpressionValueIsNotNull(path, "java.lang.String.format(format, *args)");
        DrawableTypeRequest<StorageReference> glide = manager
                .load(storageRef
                        .child(folder + "/" + path + ".jpg"));
        glide.centerCrop();
        // The default drawable is shown while the image loads.
        glide.placeholder(R.drawable.lemonade_default);
        glide.into(this.photoView);

        TextView title = titleView;
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        title.setText(lemonade.getName());

        // Every ingredient is followed by a line break, the last one included, so mint and lime
        // give two lines plus a trailing break; an empty list leaves the text empty.
        StringBuilder recipe = new StringBuilder();
        for (String ingredient : lemonade.getIngredients()) {
            recipe.append(ingredient);
            recipe.append("\n");
        }

        TextView recipetext = recipeView;
        Intrinsics.checkExpressionValueIsNotNull(recipetext, "recipetext");
        recipetext.setText(recipe.toString());
        // Replaces any handler set by an earlier bind, so a recycled row reports the id of the
        // lemonade bound last.
        photoView.setOnClickListener(new LemonadeClickHandler(lemonade, this, lemonade));
    }

    public LemonadeViewHolder(View view, Context context, OnLemonadeClickListener listener, FirebaseStorage firebaseStorage) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(firebaseStorage, "firebaseStorage");
        this.rootView = view;
        this.context = context;
        this.listener = listener;
        this.storage = firebaseStorage;
        this.storageFolder = "lemonades";
        this.imageLoader = new FirebaseImageLoader();
        this.photoView = (ImageView) this.rootView
                .findViewById(R.id.item_lemonade_photo);
        this.titleView = (TextView) this.rootView
                .findViewById(R.id.item_lemonade_title);
        this.recipeView = (TextView) this.rootView
                .findViewById(R.id.item_lemonade_recipe_text);
    }
}
