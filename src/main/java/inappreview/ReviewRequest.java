package inappreview;

/**
 * What a successful review request returns; the review flow is launched with it.
 */
public abstract class ReviewRequest {
}
