/*
 * Integer ids that name the data-binding fields; _all is 0 and the other eight run from 1 to 8 in
 * alphabetical order of name.
 */
package evlebex.com.br.gogame;

/**
 * Data-binding field ids; the values match DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int counters = 1;

  public static final int followUserClick = 2;

  public static final int group = 3;

  public static final int onClick = 4;

  public static final int onFriendItemClick = 5;

  public static final int player = 6;

  public static final int status = 7;

  public static final int user = 8;
}
