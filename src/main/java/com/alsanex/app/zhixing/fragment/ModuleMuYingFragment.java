package com.alsanex.app.zhixing.fragment;

/**
 * 母婴: the same article list as its siblings, for categoryId 4; ButterKnife binds it through
 * its superclass's binder.
 */
public class ModuleMuYingFragment extends ModuleQiCheFragment {

    public ModuleMuYingFragment() {
        categoryId = 4L;
    }
}
