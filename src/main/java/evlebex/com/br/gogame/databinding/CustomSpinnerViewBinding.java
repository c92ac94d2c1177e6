/*
 * Binds the custom_spinner_view layout, whose ConstraintLayout root is exposed twice, through
 * getRoot and as customSpinner. inflate creates the layout detached and optionally attaches it.
 * bind then looks up the arrow image, the text view and a plain View by id. It returns only when
 * all three are found and otherwise throws naming the first missing id.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class CustomSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it directly from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout customSpinner;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final View view;

  private CustomSpinnerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customSpinner, @NonNull AppCompatImageView imgRightArrow,
      @NonNull AppCompatTextView tvValue, @NonNull View view) {
    this.rootView = rootView;
    this.customSpinner = customSpinner;
    this.imgRightArrow = imgRightArrow;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup and no id assignment happen here. The cast runs first and throws
      // ClassCastException at once for a root of the wrong class, before any child is searched.
      ConstraintLayout customSpinner = (ConstraintLayout) rootView;

      id = R.id.imgRightArrow;
      AppCompatImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new CustomSpinnerViewBinding((ConstraintLayout) rootView, customSpinner, imgRightArrow,
          tvValue, view);
    }
    // id always holds a value here, since every break follows an assignment to it and the root
    // step above never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
