package blog;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import io.realm.RealmList;

/**
 * What the app server answers to ApiService.getBlogs (nearby/blogs.php): one page of blogs.
 */
public class BlogPage {
    public RealmList<DynamicModel> list;
}
