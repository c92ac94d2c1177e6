/*
 * Turns an inflated layout into its generated data binding object, and answers the reverse lookups
 * the data binding library asks a mapper for. A static table first turns each R.layout id into a
 * local constant from 1 to 19. Both getDataBinder overloads then switch on that constant, check
 * that the root view's tag matches the layout's expected "layout/<name>_0" string, and build the
 * matching binding class. getLayoutId goes the other way, from such a tag string back to the
 * R.layout id, through InnerLayoutIdLookup. convertBrIdToString turns numeric binding ids into
 * property names through InnerBrLookup. collectDependencies adds the base adapters mapper to the
 * results.
 */
package evlebex.com.br.gogame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evlebex.com.br.gogame.databinding.AccountsListLayoutBindingImpl;
import evlebex.com.br.gogame.databinding.ActivityEventBindingImpl;
import evlebex.com.br.gogame.databinding.ActivityFriendsBindingImpl;
import evlebex.com.br.gogame.databinding.ActivityGroupBindingImpl;
import evlebex.com.br.gogame.databinding.ActivitySignUpBindingImpl;
import evlebex.com.br.gogame.databinding.ActivityUserProfileBindingImpl;
import evlebex.com.br.gogame.databinding.AdapterFriendBindingImpl;
import evlebex.com.br.gogame.databinding.AdapterGroupBindingImpl;
import evlebex.com.br.gogame.databinding.AdapterPlayerAvatarBindingImpl;
import evlebex.com.br.gogame.databinding.DialogFragmentUnfollowBindingImpl;
import evlebex.com.br.gogame.databinding.FollowStateButtonViewBindingImpl;
import evlebex.com.br.gogame.databinding.FragmentCurrentUserProfileBindingImpl;
import evlebex.com.br.gogame.databinding.FragmentEventDetailBindingImpl;
import evlebex.com.br.gogame.databinding.FragmentFriendsBindingImpl;
import evlebex.com.br.gogame.databinding.FragmentGroupDetailsBindingImpl;
import evlebex.com.br.gogame.databinding.FragmentSearchGroupsBindingImpl;
import evlebex.com.br.gogame.databinding.FriendsDropDownViewBindingImpl;
import evlebex.com.br.gogame.databinding.SearchEmptyLayoutBindingImpl;
import evlebex.com.br.gogame.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. The
   * "> 0" checks in both getDataBinder overloads use 0 to mean the layout id is not one of these
   * 19 layouts.
   */
  private static final int LAYOUT_ACCOUNTSLISTLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYEVENT = 2;

  private static final int LAYOUT_ACTIVITYFRIENDS = 3;

  private static final int LAYOUT_ACTIVITYGROUP = 4;

  private static final int LAYOUT_ACTIVITYSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 6;

  private static final int LAYOUT_ADAPTERFRIEND = 7;

  private static final int LAYOUT_ADAPTERGROUP = 8;

  private static final int LAYOUT_ADAPTERPLAYERAVATAR = 9;

  private static final int LAYOUT_DIALOGFRAGMENTUNFOLLOW = 10;

  private static final int LAYOUT_FOLLOWSTATEBUTTONVIEW = 11;

  private static final int LAYOUT_FRAGMENTCURRENTUSERPROFILE = 12;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 13;

  private static final int LAYOUT_FRAGMENTFRIENDS = 14;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 15;

  private static final int LAYOUT_FRAGMENTSEARCHGROUPS = 16;

  private static final int LAYOUT_FRIENDSDROPDOWNVIEW = 17;

  private static final int LAYOUT_SEARCHEMPTYLAYOUT = 18;

  private static final int LAYOUT_TOOLBAR = 19;

  /**
   * The initial capacity of 19 equals the number of layouts put in below, so the array does not
   * grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once, when the class is initialised. Adding a layout needs four matching edits: a new
    // constant, an entry here, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.accounts_list_layout, LAYOUT_ACCOUNTSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.activity_group, LAYOUT_ACTIVITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.adapter_friend, LAYOUT_ADAPTERFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.adapter_group, LAYOUT_ADAPTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.adapter_player_avatar, LAYOUT_ADAPTERPLAYERAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.dialog_fragment_unfollow, LAYOUT_DIALOGFRAGMENTUNFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.follow_state_button_view, LAYOUT_FOLLOWSTATEBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.fragment_current_user_profile, LAYOUT_FRAGMENTCURRENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.fragment_search_groups, LAYOUT_FRAGMENTSEARCHGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.friends_drop_down_view, LAYOUT_FRIENDSDROPDOWNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.search_empty_layout, LAYOUT_SEARCHEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evlebex.com.br.gogame.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. For a known layout, a
      // root view with no tag fails with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTSLISTLAYOUT: {
          // The check is exact string equality on the tag. Any other tag for a known layout throws
          // IllegalArgumentException with the received value, so a binding is never built from a
          // view whose tag does not match.
          if("layout/accounts_list_layout_0".equals(tag)) {
            return new AccountsListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accounts_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if("layout/activity_event_0".equals(tag)) {
            return new ActivityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDS: {
          if("layout/activity_friends_0".equals(tag)) {
            return new ActivityFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUP: {
          if("layout/activity_group_0".equals(tag)) {
            return new ActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFRIEND: {
          if("layout/adapter_friend_0".equals(tag)) {
            return new AdapterFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGROUP: {
          if("layout/adapter_group_0".equals(tag)) {
            return new AdapterGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPLAYERAVATAR: {
          if("layout/adapter_player_avatar_0".equals(tag)) {
            return new AdapterPlayerAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_player_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTUNFOLLOW: {
          if("layout/dialog_fragment_unfollow_0".equals(tag)) {
            return new DialogFragmentUnfollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_unfollow is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWSTATEBUTTONVIEW: {
          if("layout/follow_state_button_view_0".equals(tag)) {
            // The bindings for this layout and for friends_drop_down_view are built from an array
            // of views. The single root view is wrapped in a one-element array so the same
            // constructor used by the View[] overload serves here too.
            return new FollowStateButtonViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for follow_state_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTUSERPROFILE: {
          if("layout/fragment_current_user_profile_0".equals(tag)) {
            return new FragmentCurrentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAIL: {
          if("layout/fragment_event_detail_0".equals(tag)) {
            return new FragmentEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPDETAILS: {
          if("layout/fragment_group_details_0".equals(tag)) {
            return new FragmentGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHGROUPS: {
          if("layout/fragment_search_groups_0".equals(tag)) {
            return new FragmentSearchGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDSDROPDOWNVIEW: {
          if("layout/friends_drop_down_view_0".equals(tag)) {
            return new FriendsDropDownViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for friends_drop_down_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHEMPTYLAYOUT: {
          if("layout/search_empty_layout_0".equals(tag)) {
            return new SearchEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two layouts whose bindings take a View[] have cases here. Any other known layout
      // falls out of the switch and returns null from this overload.
      switch(localizedLayoutId) {
        case  LAYOUT_FOLLOWSTATEBUTTONVIEW: {
          if("layout/follow_state_button_view_0".equals(tag)) {
            return new FollowStateButtonViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for follow_state_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDSDROPDOWNVIEW: {
          if("layout/friends_drop_down_view_0".equals(tag)) {
            return new FriendsDropDownViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for friends_drop_down_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class so its static block runs only when sKeys is first used, not when
   * the outer mapper class loads. Capacity 9 matches the nine entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is the "_all" entry; ids 1 to 8 are the property names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "counters");
      sKeys.put(2, "followUserClick");
      sKeys.put(3, "group");
      sKeys.put(4, "onClick");
      sKeys.put(5, "onFriendItemClick");
      sKeys.put(6, "player");
      sKeys.put(7, "status");
      sKeys.put(8, "user");
    }
  }

  /**
   * Keyed by the same tag strings that getDataBinder compares against, so each key here must stay
   * identical to the tag literal in the matching case. Capacity 19 equals the number of entries,
   * though HashMap's load factor may still let it resize once while they are added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/accounts_list_layout_0", evlebex.com.br.gogame.R.layout.accounts_list_layout);
      sKeys.put("layout/activity_event_0", evlebex.com.br.gogame.R.layout.activity_event);
      sKeys.put("layout/activity_friends_0", evlebex.com.br.gogame.R.layout.activity_friends);
      sKeys.put("layout/activity_group_0", evlebex.com.br.gogame.R.layout.activity_group);
      sKeys.put("layout/activity_sign_up_0", evlebex.com.br.gogame.R.layout.activity_sign_up);
      sKeys.put("layout/activity_user_profile_0", evlebex.com.br.gogame.R.layout.activity_user_profile);
      sKeys.put("layout/adapter_friend_0", evlebex.com.br.gogame.R.layout.adapter_friend);
      sKeys.put("layout/adapter_group_0", evlebex.com.br.gogame.R.layout.adapter_group);
      sKeys.put("layout/adapter_player_avatar_0", evlebex.com.br.gogame.R.layout.adapter_player_avatar);
      sKeys.put("layout/dialog_fragment_unfollow_0", evlebex.com.br.gogame.R.layout.dialog_fragment_unfollow);
      sKeys.put("layout/follow_state_button_view_0", evlebex.com.br.gogame.R.layout.follow_state_button_view);
      sKeys.put("layout/fragment_current_user_profile_0", evlebex.com.br.gogame.R.layout.fragment_current_user_profile);
      sKeys.put("layout/fragment_event_detail_0", evlebex.com.br.gogame.R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_friends_0", evlebex.com.br.gogame.R.layout.fragment_friends);
      sKeys.put("layout/fragment_group_details_0", evlebex.com.br.gogame.R.layout.fragment_group_details);
      sKeys.put("layout/fragment_search_groups_0", evlebex.com.br.gogame.R.layout.fragment_search_groups);
      sKeys.put("layout/friends_drop_down_view_0", evlebex.com.br.gogame.R.layout.friends_drop_down_view);
      sKeys.put("layout/search_empty_layout_0", evlebex.com.br.gogame.R.layout.search_empty_layout);
      sKeys.put("layout/toolbar_0", evlebex.com.br.gogame.R.layout.toolbar);
    }
  }
}
