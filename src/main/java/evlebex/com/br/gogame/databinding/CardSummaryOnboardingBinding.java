/*
 * Binds the card_summary_onboarding layout, whose root is a CardView, to typed fields: two
 * TextViews and a RecyclerView found by ID, plus the root itself exposed a second time as
 * cardView2. inflate inflates the layout and calls bind. bind throws, naming the first ID it could
 * not find.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evlebex.com.br.gogame.R;

public final class CardSummaryOnboardingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView; bind assigns it from the root and does not look it up.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView seeMoreSummary;

  @NonNull
  public final RecyclerView summary;

  private CardSummaryOnboardingBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull TextView header2, @NonNull TextView seeMoreSummary, @NonNull RecyclerView summary) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.header2 = header2;
    this.seeMoreSummary = seeMoreSummary;
    this.summary = summary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSummaryOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so that bind receives the
    // card root rather than the parent.
    View root = inflater.inflate(R.layout.card_summary_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummaryOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly, so there is no lookup or null check here. A root that is not a
      // CardView throws a ClassCastException at this cast, before any ID is tried.
      CardView cardView2 = (CardView) rootView;

      id = R.id.header_2;
      TextView header2 = (TextView) rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.see_more_summary;
      TextView seeMoreSummary = (TextView) rootView.findViewById(id);
      if (seeMoreSummary == null) {
        break missingId;
      }

      id = R.id.summary;
      // Only found here; an adapter must be set elsewhere before the list shows anything.
      RecyclerView summary = (RecyclerView) rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      return new CardSummaryOnboardingBinding((CardView) rootView, cardView2, header2,
          seeMoreSummary, summary);
    }
    // If header_2 and see_more_summary are found but summary is not, the message names the summary
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
