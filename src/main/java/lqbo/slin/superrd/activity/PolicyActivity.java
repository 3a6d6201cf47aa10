/*
 * Shows a fixed policy web page in an AgentWeb view placed inside the layout's wenLayout
 * container, using the default loading indicator and showing layout_error, with retryLayout as its
 * retry view, when the main frame fails; tapping the back view finishes the activity.
 */
package lqbo.slin.superrd.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.superreader.lqswre.R;

import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityPolicyBinding;

public class PolicyActivity extends BaseActivity<ActivityPolicyBinding> implements View.OnClickListener {

    public LinearLayout contentLayout;

    @Override
    public void initView() {
        binding = ActivityPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        contentLayout = binding.wenLayout;
        AgentWeb.with(PolicyActivity.this)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.layout_error, R.id.retryLayout)
                .createAgentWeb()
                .ready()
                .go("https://privacy.example/policy");
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so other ids do nothing.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
