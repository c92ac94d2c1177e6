/*
 * Binds the talk_to_us form: a spinner of options, a message EditText, a send button and a
 * LoadingImage progress view, all under a ConstraintLayout root. bind looks the four views up by
 * ID in a fixed order and throws NullPointerException with the first missing one's resource name.
 * Both inflate overloads create the tree and pass it to bind, so the caller receives either every
 * field set or an exception.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public final class TalkToUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final LoadingImage progressSend;

  @NonNull
  public final Spinner spinnerOptions;

  private TalkToUsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSend,
      @NonNull EditText editMessage, @NonNull LoadingImage progressSend,
      @NonNull Spinner spinnerOptions) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editMessage = editMessage;
    this.progressSend = progressSend;
    this.spinnerOptions = spinnerOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkToUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkToUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached but with layout params from parent. The following addView
    // attaches it when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.talk_to_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkToUsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the first unresolved ID. Any null lookup breaks out with id set,
    // and the later views are then not looked up at all.
    missingId: {
      Button buttonSend = rootView.findViewById(R.id.button_send);
      if (buttonSend == null) {
        id = R.id.button_send;
        break missingId;
      }

      EditText editMessage = rootView.findViewById(R.id.edit_message);
      if (editMessage == null) {
        id = R.id.edit_message;
        break missingId;
      }

      // The typed assignment succeeds only if the progress_send view is a LoadingImage. A
      // different class there throws ClassCastException rather than the missing-view exception.
      LoadingImage progressSend = rootView.findViewById(R.id.progress_send);
      if (progressSend == null) {
        id = R.id.progress_send;
        break missingId;
      }

      Spinner spinnerOptions = rootView.findViewById(R.id.spinner_options);
      if (spinnerOptions == null) {
        id = R.id.spinner_options;
        break missingId;
      }

      return new TalkToUsBinding((ConstraintLayout) rootView, buttonSend, editMessage, progressSend,
          spinnerOptions);
    }
    // id was set just before the break. For example, it holds R.id.edit_message when button_send
    // was found but the message field was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
