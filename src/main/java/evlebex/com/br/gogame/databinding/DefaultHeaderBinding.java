/*
 * Binds the default_header layout, a LinearLayout root with an icon image and two text views found
 * under img_ico, txt_header and txt_headertext. inflate creates the layout detached, optionally
 * adds it to a parent, and calls bind. bind checks the three ids in that order. It either returns
 * a binding with all references set or throws naming the first id missing.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class DefaultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIco;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeadertext;

  private DefaultHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIco,
      @NonNull TextView txtHeader, @NonNull TextView txtHeadertext) {
    this.rootView = rootView;
    this.imgIco = imgIco;
    this.txtHeader = txtHeader;
    this.txtHeadertext = txtHeadertext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView below is called on
   * it.
   */
  @NonNull
  public static DefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_ico;
      ImageView imgIco = rootView.findViewById(id);
      if (imgIco == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_headertext;
      TextView txtHeadertext = rootView.findViewById(id);
      if (txtHeadertext == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the remaining check is this cast, which
      // needs a LinearLayout root.
      return new DefaultHeaderBinding((LinearLayout) rootView, imgIco, txtHeader, txtHeadertext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
