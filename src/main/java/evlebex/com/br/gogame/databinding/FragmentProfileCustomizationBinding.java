/*
 * Binds the fragment_profile_customization layout. inflate builds the tree from that layout, and
 * bind looks up five views by id under the RelativeLayout root, plus an included view that it
 * passes to ToolbarBinding.bind. Lookups run in a fixed order and stop at the first missing id,
 * which is reported by resource name in a NullPointerException. A returned instance therefore
 * holds a found view in each of its view fields.
 */
package evlebex.com.br.gogame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.ui.widget.RoundedImageView;

public final class FragmentProfileCustomizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar1;

  @NonNull
  public final ImageView imageHolder1;

  @NonNull
  public final FrameLayout imagesContainer;

  @NonNull
  public final RecyclerView imagesList;

  /**
   * Holds the object returned by ToolbarBinding.bind for the included view, not the included view
   * itself.
   */
  @NonNull
  public final ToolbarBinding include6;

  @NonNull
  public final TabLayout tabImageType;

  private FragmentProfileCustomizationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar1, @NonNull ImageView imageHolder1,
      @NonNull FrameLayout imagesContainer, @NonNull RecyclerView imagesList,
      @NonNull ToolbarBinding include6, @NonNull TabLayout tabImageType) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.imageHolder1 = imageHolder1;
    this.imagesContainer = imagesContainer;
    this.imagesList = imagesList;
    this.include6 = include6;
    this.tabImageType = tabImageType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached, and attachToParent only decides whether addView runs afterwards.
    // The binding's root is therefore the inflated layout root, never parent.
    View root = inflater.inflate(R.layout.fragment_profile_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCustomizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_1;
      RoundedImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.image_holder_1;
      ImageView imageHolder1 = rootView.findViewById(id);
      if (imageHolder1 == null) {
        break missingId;
      }

      id = R.id.images_container;
      FrameLayout imagesContainer = rootView.findViewById(id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.images_list;
      RecyclerView imagesList = rootView.findViewById(id);
      if (imagesList == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported under its own
      // id. Only then is it handed to ToolbarBinding.bind, which runs before tab_image_type is
      // checked.
      id = R.id.include6;
      View include6 = rootView.findViewById(id);
      if (include6 == null) {
        break missingId;
      }
      ToolbarBinding binding_include6 = ToolbarBinding.bind(include6);

      id = R.id.tab_image_type;
      TabLayout tabImageType = rootView.findViewById(id);
      if (tabImageType == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. A root of another class fails
      // here with ClassCastException rather than the missing-id exception.
      return new FragmentProfileCustomizationBinding((RelativeLayout) rootView, avatar1,
          imageHolder1, imagesContainer, imagesList, binding_include6, tabImageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
