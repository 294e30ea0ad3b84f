package blog;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.google.gson.annotations.SerializedName;

/**
 * What the app server answers to ApiService.getBlogDetail (nearby/blogs/detail.php).
 */
public class BlogDetail {
    @SerializedName("blog")
    public DynamicModel model;
}
