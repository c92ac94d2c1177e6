/*
 * Binds the coments_fragment layout: a RelativeLayout root holding an input row, a send image, a
 * text field, a RecyclerView and a progress bar. The inflate overloads create the tree and always
 * delegate to bind. bind resolves the five views by ID in a fixed order and throws on the first
 * one absent. The resulting object carries only view references, so any adapter, text or
 * visibility state stays in the views themselves.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class ComentsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the five public fields are descendants found inside
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatInput;

  @NonNull
  public final ImageView chatSendButton;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final RecyclerView messagesContainer;

  @NonNull
  public final ProgressBar pgMain;

  private ComentsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatInput, @NonNull ImageView chatSendButton,
      @NonNull EditText messageEdit, @NonNull RecyclerView messagesContainer,
      @NonNull ProgressBar pgMain) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.chatSendButton = chatSendButton;
    this.messageEdit = messageEdit;
    this.messagesContainer = messagesContainer;
    this.pgMain = pgMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent; attachToParent false keeps addView from being called on
    // the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the inflater never attaches, so the view is not added
    // twice.
    View root = inflater.inflate(R.layout.coments_fragment, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComentsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // IDs here mix underscore and camel-case spellings, so chat_input and pg_main differ in style
    // from chatSendButton, messageEdit and messagesContainer. Each must match the layout exactly
    // or its lookup returns null.
    missingId: {
      id = R.id.chat_input;
      LinearLayout chatInput = rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chatSendButton;
      ImageView chatSendButton = rootView.findViewById(id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      EditText messageEdit = rootView.findViewById(id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.messagesContainer;
      RecyclerView messagesContainer = rootView.findViewById(id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.pg_main;
      ProgressBar pgMain = rootView.findViewById(id);
      if (pgMain == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; with any other root the cast throws ClassCastException
      // after all lookups have succeeded.
      return new ComentsFragmentBinding((RelativeLayout) rootView, chatInput, chatSendButton,
          messageEdit, messagesContainer, pgMain);
    }
    // id still holds the first ID whose lookup returned null; its resource name becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
