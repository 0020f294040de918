/*
 * Rules page of the draw section: once the base class has set up its view, it puts a fixed text
 * describing how points and draw chances are earned into the layout's rule view.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.ui.tabs.main.ContentFuncAbsFragment;

public class FuncRuleFrag extends ContentFuncAbsFragment {

	final String rulesContent = "活动期间( 2015年1月1日 至 2015年12月30日 ) , 通过嘉禾信合个人网银或手机银行完成金融类交易( 包含转账汇款、存款服务、投资理财、结售汇、信用卡、跨行现金管理、公共服务缴费等, 不含关联账户转账和电子支付等服务) , 且单笔交易金额大于( 含) 100元可计积分, 每笔交易可积1个积分, 单个客户每日最多可累计3个积分, 每1个积分可获抽奖机会1次。\n"
			+ "同时, 1-3月期间通过手机银行成功购买嘉禾信合理财产品, 可再获赠20积分, 同一客户限赠一次。\n"
			+ "系统每日凌晨自动更新积分信息( 数据采集以嘉禾信合系统记录为准) 。\n"
			+ "积分数据采集截止12月15日；抽奖活动截止12月30日, 积分当年有效。\n";

	TextView rulesText;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_rules;
	}

	@Override
	public void initView() {
		super.initView();
		rulesText = (TextView) rootView.findViewById(R.id.tv_rule);
		// The null check leaves the page blank instead of crashing when the layout has no tv_rule
		// view.
		if (rulesText != null)
			rulesText.setText(rulesContent);
	}
}
