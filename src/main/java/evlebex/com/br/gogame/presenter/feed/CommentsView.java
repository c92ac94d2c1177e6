/*
 * Callbacks the comments presenter drives: show a posted comment or a loaded page, or repeat a
 * post or page load after a token renewal.
 */
package evlebex.com.br.gogame.presenter.feed;

import android.text.Editable;

import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.Comment;

public interface CommentsView {
    void posting(GoGameResponse<Comment> goGameResponse);
    void setupContent(Comment[] comments);
    void postComment(Editable text);
    void getData(String topic_id, int offset);
}
