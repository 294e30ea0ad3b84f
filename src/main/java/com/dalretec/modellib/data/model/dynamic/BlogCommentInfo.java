package com.dalretec.modellib.data.model.dynamic;

/**
 * What the app server answers to ApiService.getBlogComments (nearby/blogs/comments.php).
 */
public class BlogCommentInfo {
}
