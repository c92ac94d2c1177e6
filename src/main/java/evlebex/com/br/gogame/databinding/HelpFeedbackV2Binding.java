/*
 * Binds the help and feedback layout, a LinearLayout root holding six child LinearLayouts, to
 * typed fields. inflate inflates the layout and passes the tree to bind, or bind can be called
 * directly on an existing tree. bind looks up the six ids in order and builds the object only when
 * all are found; otherwise it throws naming the first missing id.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class HelpFeedbackV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout igdb;

  @NonNull
  public final LinearLayout licences;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout sinergia;

  /**
   * Positional parameters all share the type LinearLayout. Swapping two arguments would compile
   * and silently mislabel fields.
   */
  private HelpFeedbackV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout igdb,
      @NonNull LinearLayout licences, @NonNull LinearLayout privacy, @NonNull LinearLayout rate,
      @NonNull LinearLayout share, @NonNull LinearLayout sinergia) {
    this.rootView = rootView;
    this.igdb = igdb;
    this.licences = licences;
    this.privacy = privacy;
    this.rate = rate;
    this.share = share;
    this.sinergia = sinergia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFeedbackV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeedbackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value while parent still shapes its
    // LayoutParams. addView then attaches it; a true flag with a null parent cannot attach.
    View root = inflater.inflate(R.layout.help_feedback_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeedbackV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out, skipping construction. Code after the block runs only on
    // failure.
    missingId: {
      id = R.id.igdb;
      LinearLayout igdb = rootView.findViewById(id);
      if (igdb == null) {
        break missingId;
      }

      id = R.id.licences;
      LinearLayout licences = rootView.findViewById(id);
      if (licences == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sinergia;
      LinearLayout sinergia = rootView.findViewById(id);
      if (sinergia == null) {
        break missingId;
      }

      // Root must be a LinearLayout; any other root class throws ClassCastException here, after
      // all lookups succeed.
      return new HelpFeedbackV2Binding((LinearLayout) rootView, igdb, licences, privacy, rate,
          share, sinergia);
    }
    // Example: if rate is absent, igdb, licences and privacy are found, id is left as R.id.rate,
    // and the message gives rate's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
