/*
 * An abstract image control that shows either a photo loaded through Glide or, when no photo is
 * shown, a tinted icon held in one layer of its background. initIconResourceId swaps the icon
 * layer and showIcon fades it in or out. showImage starts a load and hides the icon, and hideImage
 * cancels the load and shows the icon again. While the control is required and its value is empty,
 * its drawable state gains a custom required state that picks the icon's tint. onDraw clips the
 * photo to a rounded rectangle inside the padding, and subclasses react to clicks through
 * onClickInternal.
 */
package com.solrafen.snappii.ui.view.styled;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.StateSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.snappii.time_log.R;
import com.solrafen.snappii.config.controls.SnappiiFrame;
import com.solrafen.snappii.imageloader.FixedSizeDrawable;
import com.solrafen.snappii.imageloader.GlideApp;
import com.solrafen.snappii.imageloader.Photo;
import com.solrafen.snappii.imageloader.Tinter;
import com.solrafen.snappii.interfaces.SViewListener;
import com.solrafen.snappii.interfaces.ViewLifecycleListener;
import com.solrafen.snappii.ui.listeners.UserInputListener;
import com.solrafen.snappii.ui.validation.ValidationsFactory;
import com.solrafen.snappii.ui.view.CustomViewStates;
import com.solrafen.snappii.ui.view.SButtonListener;
import com.solrafen.snappii.ui.view.SCanBeChanged;
import com.solrafen.snappii.ui.view.SClickable;
import com.solrafen.snappii.ui.view.SView;
import com.solrafen.snappii.utils.FileUtils;
import com.solrafen.snappii.utils.ViewUtils;
import com.solrafen.snappii.values.SValue;

import java.util.List;

import timber.log.Timber;

@SuppressLint("AppCompatCustomView")
public abstract class ImageIconInputView<V extends SValue> extends ImageView implements View.OnClickListener,
        RequestListener<Drawable>, ViewLifecycleListener, SCanBeChanged, SClickable, SView<V> {

	private UserInputListener userInputListener;
    private SnappiiFrame frame;
    private String controlId;
    private SViewListener sViewListener = SViewListener.DUMMY;
    protected SButtonListener sButtonClickListener = null;
    private String path;
    private boolean required;

    /**
     * Time of the last click that was let through; onClick compares new clicks against it to drop
     * repeats.
     */
    private long lastClickMillis = 0;
    /**
     * Resource id of the icon now in the icon layer; 0 means the layer holds a transparent
     * drawable.
     */
    private int backgroundIconResource;

    /**
     * Radius in pixels used to round the photo's clip path in onDraw.
     */
    private int cornerRadius = 0;

    /**
     * Reused by onDraw on every frame so drawing allocates no new objects.
     */
    private final RectF mDstRect = new RectF();
    private final Path mClipPath = new Path();


    public ImageIconInputView(Context context) {
        super(context);
        init();
    }
    
	private void init() {
		setAdjustViewBounds(true);
        setScaleType(ScaleType.CENTER_CROP);

        setOnClickListener(this);

        // getCustomBackground casts this background to LayerDrawable, and the icon methods look up
        // image_input_icon_layer in it, so this resource must supply both.
        setBackgroundResource(R.drawable.image_input_background_with_icon);

        // Takes half the border width off the corner radius so the clip follows the inner edge of
        // the border, e.g. radius 8px and border 2px give (int)(8 - 1.0) = 7.
        cornerRadius = (int) (getResources().getDimensionPixelSize(R.dimen.input_field_corner_radius) -
                getResources().getDimensionPixelSize(R.dimen.input_field_border_width) / 2.f);
	}

    @Override
    public boolean isViewEnabled() {
        return isEnabled();
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setIconResourceId(@DrawableRes int iconResourceId) {
        boolean iconChanged = initIconResourceId(iconResourceId);
        if (iconChanged) {
            refreshDrawableState();
            invalidate();
        }
    }

    public boolean initIconResourceId(@DrawableRes int resId) {
        // Resource 0 always re-applies and clears the icon; any other id is applied only when it
        // differs from the current one.
        if (resId == 0 || resId != backgroundIconResource) {
            // The new icon takes the old layer's state so it shows the current enabled/required
            // tint at once, not only after the next state change.
            Drawable newIcon = resId == 0 ? new ColorDrawable(Color.TRANSPARENT) : getIconById(resId);
            Drawable oldIcon = getCustomBackground().findDrawableByLayerId(R.id.image_input_icon_layer);
            if (oldIcon != null) {
                newIcon.setState(oldIcon.getState());
            }
            getCustomBackground().setDrawableByLayerId(R.id.image_input_icon_layer, newIcon);

            backgroundIconResource = resId;

            return true;
        }
        return false;
    }

    private Drawable getIconById(int resId) {
        int iconSize = getResources().getDimensionPixelOffset(R.dimen.input_icon_size);
        int colorGreyed = getResources().getColor(R.color.disabled_input_border_color);
        int colorRequired = getResources().getColor(R.color.required_input_border_color);
        int colorNormal = getResources().getColor(R.color.normal_input_border_color);

        // ColorStateList uses the first row that matches, so order matters: enabled+required gives
        // the required colour, enabled and not required gives the normal colour, and any remaining
        // required or disabled case falls through to grey.
        int[][] states = new int[][]{
                new int[]{R.attr.state_required, android.R.attr.state_enabled}, // enabled and required state
                new int[]{-R.attr.state_required, android.R.attr.state_enabled}, // enabled and not required state
                new int[]{R.attr.state_required}, // disable & required
                StateSet.WILD_CARD // disabled state
        };

        int[] colors = new int[]{
                colorRequired,
                colorNormal,
                colorGreyed,
                colorGreyed,
        };


        ColorStateList colorStateList = new ColorStateList(states, colors);

        // mutate gives this drawable its own constant state, so the copy made from it does not
        // share state with other drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId).mutate();
        return Tinter.tint(new FixedSizeDrawable(drawable.getConstantState().newDrawable(), iconSize, iconSize), colorStateList);
    }

    /**
     * A null path leaves the current image as it is, and the same path again skips a reload;
     * hideImage resets the path so the same photo can be loaded again later.
     */
    public void showImage(@Nullable String path) {
        if (path == null || path.equals(this.path))
            return;
        this.path = path;

        // Hiding the icon first lets the placeholder colour take its place while the load runs.
        showIcon(false);
        Photo photo = getPhoto(path);
        // clearOnDetach cancels the request when the view leaves the window, and waitForLayout
        // holds the load until the view has a measured size.
        GlideApp.with(getContext())
                .load(photo)
                .placeholder(R.color.placeholder_color)
                .error(R.color.error_color)
                .listener(this)
                .into(this)
                .clearOnDetach()
                .waitForLayout();

    }

    /**
     * For a remote S3 path containing _orig, the thumbnail path is the text before the first _orig
     * plus _thumb.jpg, e.g. .../photo_orig.png gives .../photo_thumb.jpg. Otherwise the thumbnail
     * is null.
     */
    private Photo getPhoto(String path) {
        // thumb url as fallback for a remote original image
        String thumbUrl=null;
        if (!FileUtils.isLocalFile(path) && path.contains("s3.amazonaws.com") && path.contains("_orig")) {
            thumbUrl = path.split("_orig")[0] + "_thumb.jpg";
        }
        return new Photo(path, thumbUrl);
    }

    public void showIcon(boolean show) {
        int alpha = show ? 255 : 0;
        // Only the icon layer's alpha changes (255 shown, 0 hidden), so the rest of the background
        // stays visible.
        getCustomBackground().findDrawableByLayerId(R.id.image_input_icon_layer).setAlpha(alpha);
        refreshDrawableState();
    }

    public void hideImage() {
        path = null;
        // Clearing the Glide target cancels any load still running, so it cannot set an image
        // after the view has been cleared.
        GlideApp.with(getContext()).clear(this);
        setImageDrawable(null);
        clearColorFilter();
        showIcon(true);
    }

    public void setRequired(boolean isRequired) {
        required = isRequired;
        refreshDrawableState();
    }

    protected void notifyUserInputListener() {
    	if (userInputListener != null) {
        	userInputListener.onUserInput();
        }
    }

    protected void notifyViewListener(V value) {
        if (sViewListener != null && sViewListener.wantReceive()) {
            sViewListener.onValueChanged(value);
        }
    }

    @Override
    public void onClick(View v) {
        // A click less than 500 ms after the last accepted one is dropped, e.g. clicks at 1000 and
        // 1300 ms keep only the first, and one at 1600 ms passes. The timestamp moves only when a
        // click is accepted.
        long millis = System.currentTimeMillis();
        if (millis - lastClickMillis < 500) return;
        lastClickMillis = millis;
        onClickInternal(v);
    }
    protected void onClickInternal(View view){

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Skipping an unchanged value avoids reapplying the colour filter.
        if(enabled == isEnabled()) {
            return;
        }
        setImageEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public boolean isVisible() {
        return ViewUtils.isVisible(this);
    }

    private void setImageEnabled(boolean enabled) {
        if (!enabled) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns the photo greyscale while the control is disabled; enabling
            // removes the filter.
            matrix.setSaturation(0);
            setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            clearColorFilter();
        }
    }
    
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the required state that mergeDrawableStates may add.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (needRequiredState()) {
            mergeDrawableStates(drawableState, CustomViewStates.REQUIRED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is done here instead of in the ImageView so the photo can be clipped to the
        // rounded rectangle.
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;     // nothing to draw
        }

        final Matrix matrix = getImageMatrix();

        // With no matrix and no top or left padding, the drawable is drawn directly without a
        // clip.
        if (matrix == null && getPaddingTop() == 0 && getPaddingLeft() == 0) {
            drawable.draw(canvas);
        } else {
            final int saveCount = canvas.getSaveCount();
            canvas.save();
            // The clip covers the content area inside the padding, in view-local coordinates.
            mDstRect.set(getPaddingLeft(), getPaddingTop(),
                    getRight() - getLeft() - getPaddingRight(), getBottom() - getTop() - getPaddingBottom());
            mClipPath.reset();
            mClipPath.addRoundRect(mDstRect, cornerRadius, cornerRadius, Path.Direction.CW);

            canvas.clipPath(mClipPath);
            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (matrix != null) {
                canvas.concat(matrix);
            }
            drawable.draw(canvas);
            // Restoring to the saved count undoes the clip, translate and matrix in a single call.
            canvas.restoreToCount(saveCount);
        }

    }

    private LayerDrawable getCustomBackground() {
        return (LayerDrawable) getBackground();
    }

    protected boolean needRequiredState() {
        // The required state applies only when the control is required and its value is null or
        // fails the empty validation (a non-zero status).
        if (!required) {
            return false;
        } else {
            return getValue() == null || ValidationsFactory.empty().validate(getValue()).getStatus() != 0;
        }
    }

	@Override
	public void setUserInputListener(UserInputListener userInputListener) {
		this.userInputListener = userInputListener;
	}

    @Override
    public SnappiiFrame getFrame() {
        return frame;
    }

    @Override
    public void setFrame(SnappiiFrame frame) {
        this.frame = frame;
    }

    @Override
    public String getControlId() {
        return controlId;
    }

    @Override
    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

	@Override
    public void setSViewListener(SViewListener sViewListener) {
        this.sViewListener = sViewListener;
    }

    @Override
    public void setVisible(boolean visible) {
        ViewUtils.setVisible(this, visible);
    }

    protected SViewListener getSViewListener() {
        return sViewListener;
    }

    @Override
    public void setSButtonClickListener(SButtonListener sButtonClickListener) {
        this.sButtonClickListener = sButtonClickListener;
    }

    /**
     * Returning false lets Glide go on and set the error colour; the icon stays hidden in both the
     * failure and success callbacks.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (e != null) {
            logRootCauses(e);
            Timber.e(e, "Load failed for: %s", model);
        } else {
            Timber.e("Load failed for: %s", model);
        }

        showIcon(false);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        showIcon(false);
        return false;
    }

    public void logRootCauses(GlideException e) {
        List<Throwable> causes = e.getRootCauses();
        // Each root cause is logged with its position, e.g. "root cause (1 of 2)".
        for (int i = 0, size = causes.size(); i < size; i++) {
            Throwable cause = causes.get(i);
            Timber.i(cause, "Request failed, root cause (" + (i + 1) + " of " + size + ")");
        }
    }

    @Override
    public void onDestroyView() {
        setSButtonClickListener(null);
        setUserInputListener(null);
        // After this the listener field is null, which is why notifyViewListener checks for null
        // before using it.
        setSViewListener(null);
    }
}
