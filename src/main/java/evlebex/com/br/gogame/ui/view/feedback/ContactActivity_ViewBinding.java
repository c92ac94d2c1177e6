/*
 * Binds ContactActivity's four view fields to views found by id in a source view, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so it
 * must run after setContentView. findRequiredViewAsType throws if an id is missing or its view has
 * the wrong type.
 */
package evlebex.com.br.gogame.ui.view.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.view.LoadingImage;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.spinnerOptions = Utils.findRequiredViewAsType(source, R.id.spinner_options, "field 'spinnerOptions'", Spinner.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'buttonSend'", TextView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progress_send, "field 'loading'", LoadingImage.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // target is set to null before the fields are cleared, so unbind works once and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerOptions = null;
    target.buttonSend = null;
    target.editMessage = null;
    target.loading = null;
  }
}
