/*
 * Shows each TwitterInfo as a title line and a content-and-time line, and passes its paging to a
 * ScripttNewRunPresenter. The one-argument constructor uses the presenter's own model, while the
 * other lets subclasses choose the list by passing a model.
 */
package com.zalrezo.gundam.fengwo.ui.view.index;

import android.content.Context;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.model.inf.IScripttNewRunModel;
import com.zalrezo.gundam.fengwo.presenter.ScripttNewRunPresenter;
import com.zalrezo.gundam.fengwo.ui.view.BaseRecyclerLoadView;
import com.zalrezo.gundam.model.TwitterInfo;

/**
 * The scripts that the signed-in user ran lately, or another list of the model's.
 */
public class ScriptNewRunView extends BaseRecyclerLoadView<TwitterInfo> {
    private ScripttNewRunPresenter mPresenter;

    public ScriptNewRunView(Context context) {
        super(context);
        // The presenter is set after super returns, so paging calls work only once construction
        // has finished.
        mPresenter = new ScripttNewRunPresenter(this);
    }

    public ScriptNewRunView(Context context, IScripttNewRunModel model) {
        super(context);
        mPresenter = new ScripttNewRunPresenter(this, model);
    }

    @Override
    protected void bindRow(TwitterInfo item, TextView title, TextView text) {
        title.setText(item.Title);
        // Content and time share the second line, separated by two spaces.
        text.setText(item.Content + "  " + item.Time);
    }

    @Override
    protected void refreshLoad() {
        mPresenter.refreshLoad();
    }

    @Override
    protected void load() {
        mPresenter.load();
    }
}
