/*
 * Immutable value record for a reply comment: ids, parent id, author, text, avatar, like and
 * dislike counts and a GMT date string. equals compares all nine fields, using ValueUtils.areEqual
 * for the strings. hashCode and toString cover the same fields in declaration order.
 */
package unnamed;

public final class ChildrenCommentModel {
    public final int id;
    public final int userId;
    public final String author;
    public final int parent;
    public final String commentText;
    public final String authorAvatar;
    public final int commentLikes;
    public final int commentDislikes;
    public final String dateGmt;

    public ChildrenCommentModel(int id, int userId, String author, int parent, String commentText, String authorAvatar, int commentLikes, int commentDislikes, String dateGmt) {
        this.id = id;
        this.userId = userId;
        this.author = author;
        this.parent = parent;
        this.commentText = commentText;
        this.authorAvatar = authorAvatar;
        this.commentLikes = commentLikes;
        this.commentDislikes = commentDislikes;
        this.dateGmt = dateGmt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildrenCommentModel)) {
            return false;
        }
        ChildrenCommentModel childrenCommentModel = (ChildrenCommentModel) obj;
        // Any single differing field, including a string that differs only in being null, makes
        // the two records unequal.
        if (this.id != childrenCommentModel.id || this.userId != childrenCommentModel.userId || !ValueUtils.areEqual(this.author, childrenCommentModel.author) || this.parent != childrenCommentModel.parent || !ValueUtils.areEqual(this.commentText, childrenCommentModel.commentText) || !ValueUtils.areEqual(this.authorAvatar, childrenCommentModel.authorAvatar) || this.commentLikes != childrenCommentModel.commentLikes || this.commentDislikes != childrenCommentModel.commentDislikes || !ValueUtils.areEqual(this.dateGmt, childrenCommentModel.dateGmt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id times 31, and each later field is folded in with factor 31
        // through HashCombiner.combine or StringUtils.combineString. The date's own hash is added
        // last, so dateGmt must not be null here.
        return this.dateGmt.hashCode() + HashCombiner.combine(this.commentDislikes, HashCombiner.combine(this.commentLikes, StringUtils.combineString(StringUtils.combineString(HashCombiner.combine(this.parent, StringUtils.combineString(HashCombiner.combine(this.userId, Integer.hashCode(this.id) * 31, 31), 31, this.author), 31), 31, this.commentText), 31, this.authorAvatar), 31), 31);
    }

    @Override
    public final String toString() {
        // The text is built in stages through shared appender helpers, using the labels given here
        // in field order, and finishes with the date and a closing parenthesis.
        StringBuilder builder = StringUtils.startBuilder("ChildrenCommentModel(id=", this.id, ", userId=", this.userId, ", author=");
        HashCombiner.appendIntString(this.parent, this.author, ", parent=", ", commentText=", builder);
        StringUtils.appendString(builder, this.commentText, ", authorAvatar=", this.authorAvatar, ", commentLikes=");
        IntPairAppender.appendIntPair(this.commentLikes, this.commentDislikes, ", commentDislikes=", ", dateGmt=", builder);
        return StringUtils.appendAndFinish(builder, this.dateGmt, ")");
    }
}
