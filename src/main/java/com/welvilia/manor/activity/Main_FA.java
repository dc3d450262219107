/*
 * Hosts five tab icons and switches between fragments in one container. tabIds, tabSelectedIcons,
 * tabNormalIcons and tabIcons are parallel arrays indexed by tab position. initTabs wires the
 * icons and adds and shows the home fragment. onClick creates each tab's fragment on first use,
 * adds it with addFragment and shows it with showFragment, which hides every other fragment that
 * exists. A click on tabs 1–4 removes the user fragment and nulls its field, so the next tab-5
 * click builds a new one. The back key asks for confirmation before exiting, and pause and resume
 * are reported to MobclickAgent.
 */
package com.welvilia.manor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.frgment.Discover_F;
import com.welvilia.frgment.Home_F1;
import com.welvilia.frgment.No3_F;
import com.welvilia.frgment.Tao_F;
import com.welvilia.frgment.User_F;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.mytools.IBtnCallListener;
import com.welvilia.util.AppManager;
import com.umeng.analytics.MobclickAgent;

/**
 * app主页（5个 tab）
 */
public class Main_FA extends FragmentActivity implements View.OnClickListener,
		IBtnCallListener {

	/**
	 * Filled in initTabs. Its length must match the three tab arrays, because every loop indexes
	 * all of them by the same i.
	 */
	private ImageView[] tabIcons = new ImageView[5];
	private Home_F1 homeFragment;
	private User_F userFragment;
	private Discover_F discoverFragment;
	private No3_F no3Fragment;
	private Tao_F taoFragment;
	private MyApplication app;
	/**
	 * Holds the most recently attached fragment that implements IBtnCallListener.
	 */
	private IBtnCallListener btnCallListener; // 回调接口实例

	// tab icon
	private int[] tabIds = new int[] { R.id.tab1, R.id.tab2, R.id.tab3,
			R.id.tab4, R.id.tab5 };
	// hover的icon
	private int[] tabSelectedIcons = new int[] { R.drawable.a03,
			R.drawable.a08, R.drawable.a05, R.drawable.a06, R.drawable.a07 };
	// 未选中时的icon
	private int[] tabNormalIcons = new int[] { R.drawable.ic_home,
			R.drawable.ic_list, R.drawable.ic_dashboard,
			R.drawable.ic_notifications, R.drawable.ic_info };

	private void initTabs() {
		app = (MyApplication) getApplication();
		// Loads the app's data each time the tabs are set up.
		app.initData();
		// 初始化导航按钮
		for (int i = 0; i < tabIcons.length; i++) {
			tabIcons[i] = (ImageView) findViewById(tabIds[i]);
			tabIcons[i].setOnClickListener(this);
		}

		// 初始化HomeFragment Fragment
		if (homeFragment == null) {
			// A fresh activity has no home fragment, so it is added and then shown in two separate
			// transactions.
			homeFragment = new Home_F1();
			addFragment(homeFragment);
			showFragment(homeFragment);
		} else {
			showFragment(homeFragment);
		}
		// 第一个hover
		tabIcons[0].setImageResource(tabSelectedIcons[0]);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		// 获得回调接口实例
		try {
			// A fragment that does not implement the interface throws ClassCastException here; the
			// exception is swallowed and the previous listener is kept.
			btnCallListener = (IBtnCallListener) fragment;
		} catch (Exception e) {
		}
		super.onAttachFragment(fragment);
	}

	/**
	 * 功能描述：进行Pager区域fragment添加事务处理
	 */
	public void addFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.f1_home_fragment, fragment);
		// commit is asynchronous, so the add is queued ahead of the show transaction that follows
		// it.
		transaction.commit();
	}

	/**
	 * 功能描述：移除fragment
	 */
	public void removeFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(fragment);
		transaction.commit();
	}

	/**
	 * 功能描述：进行Fragment显示的事务处理
	 */
	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The animations are set before the hide and show calls so that they apply to them.
		transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (taoFragment != null) {
			transaction.hide(taoFragment);
		}
		if (discoverFragment != null) {
			transaction.hide(discoverFragment);
		}
		if (no3Fragment != null) {
			transaction.hide(no3Fragment);
		}
		if (userFragment != null) {
			transaction.hide(userFragment);
		}
		transaction.show(fragment);
		// Lets the switch run even after the activity state has been saved; such a change may not
		// survive a state restore.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab1:
			// 初始化HomeFragment Fragment
			if (homeFragment == null) {
				homeFragment = new Home_F1();
				addFragment(homeFragment);
				showFragment(homeFragment);
			} else if (homeFragment.isHidden()) {
				showFragment(homeFragment);
			}
			// 移除我的Fragment
			if (userFragment != null) {
				// The fragment is removed only if it is not already being removed. Nulling the
				// field forces a new User_F on the next tab-5 click.
				if (!userFragment.isRemoving()) {
					removeFragment(userFragment);
					userFragment = null;
				}
			}
			break;
		case R.id.tab2:
			if (taoFragment == null) {
				taoFragment = new Tao_F();
				// A newly constructed fragment reports not hidden, so a just-created fragment is
				// always added and shown.
				if (!taoFragment.isHidden()) {
					addFragment(taoFragment);
					showFragment(taoFragment);
				}
			} else if (taoFragment.isHidden()) {
				showFragment(taoFragment);
			}
			if (userFragment != null) {
				if (!userFragment.isRemoving()) {
					removeFragment(userFragment);
					userFragment = null;
				}
			}
			break;
		case R.id.tab3:
			if (discoverFragment == null) {
				discoverFragment = new Discover_F();
				if (!discoverFragment.isHidden()) {
					addFragment(discoverFragment);
					showFragment(discoverFragment);
				}
			} else if (discoverFragment.isHidden()) {
				showFragment(discoverFragment);
			}
			if (userFragment != null) {
				if (!userFragment.isRemoving()) {
					removeFragment(userFragment);
					userFragment = null;
				}
			}
			break;
		case R.id.tab4:
			if (no3Fragment == null) {
				no3Fragment = new No3_F();
				if (!no3Fragment.isHidden()) {
					addFragment(no3Fragment);
					showFragment(no3Fragment);
				}
			} else if (no3Fragment.isHidden()) {
				showFragment(no3Fragment);
			}
			if (userFragment != null) {
				if (!userFragment.isRemoving()) {
					removeFragment(userFragment);
					userFragment = null;
				}
			}
			break;
		case R.id.tab5:
			// A tab-5 click does nothing when userFragment already exists.
			if (userFragment == null) {
				// 初始化userFragment
				userFragment = new User_F();
				addFragment(userFragment);
				showFragment(userFragment);
			}
			break;

		default:
			break;
		}

		// 替换hover icon
		for (int i = 0; i < tabIcons.length; i++) {
			// Every icon is reset to normal and only the clicked tab's icon is highlighted. For
			// example, tab3 matches index 2 and gets a05. Ids outside the tabs leave every icon
			// normal.
			tabIcons[i].setImageResource(tabNormalIcons[i]);
			if (v.getId() == tabIds[i]) {
				tabIcons[i].setImageResource(tabSelectedIcons[i]);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_);
		// Registers this activity with AppManager.
		AppManager.getInstance().addActivity(this);
		initTabs();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// 退出主程序
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
					.setTitleText("退出").setContentText("你确定退出示例应用")
					.setCancelText("取消")
					.setConfirmText("确定").showCancelButton(true)
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sweetAlertDialog) {
							sweetAlertDialog.dismiss();
						}
					}).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

						@Override
						public void onClick(SweetAlertDialog sweetAlertDialog) {
							// 退出应用
							MyApplication.getInstance().exit(Main_FA.this);
							sweetAlertDialog.dismiss();
						}
					}).show();
			// The back key-up is not passed to super, so it only opens the dialog.
			return false;
		} else {

			return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics session tracking, paired with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
