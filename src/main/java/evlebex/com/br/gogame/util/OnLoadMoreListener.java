package evlebex.com.br.gogame.util;

/**
 * Told by a paged adapter when its list needs the next page.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
