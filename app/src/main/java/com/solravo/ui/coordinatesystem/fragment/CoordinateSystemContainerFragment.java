/*
 * Edits one coordinate system across six tabbed child fragments: ellipsoid, projection, datum
 * transform, plane transform, elevation fitting and base correction. Each fragment is registered
 * with the container passed in by the base class, so saving goes through
 * checkFragmentsAndSyncData2Object, which either returns one CoordinateSystem or names the failing
 * tab. A saved system goes back to the caller as exported text, into the current project record,
 * or into the user's library. Sharing posts the system as JSON for a share code, and importing
 * fetches a system by a typed or scanned code. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy, and the "readonly" and "return_sys" arguments change the UI and
 * the menu.
 */
package com.solravo.ui.coordinatesystem.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.bean.AcceptCoordinateSystemBean;
import com.solravo.bean.SendCoordinateSystemBean;
import com.solravo.bean.ShareCodeUtils;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.cache.AbstractCachedObserver;
import com.solravo.data.cache.CachedCurrentCoordinateSystemKt;
import com.solravo.data.database.CoordinateSystemDb;
import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.database.ProjectDb;
import com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.device.Device;
import com.solravo.device.ui.coordinatesystem.event.UpdateCoordinateSystemEvent;
import com.solravo.device.ui.coordinatesystem.fragment.AbstractCoordinateSystemContainerFragment;
import com.solravo.device.ui.coordinatesystem.fragment.BaseCorrectionFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorAttributeFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorContainerFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ISaveCallback;
import com.solravo.device.ui.coordinatesystem.fragment.DatumTransformFragment;
import com.solravo.device.ui.coordinatesystem.fragment.ElevationFittingFragment;
import com.solravo.device.ui.coordinatesystem.fragment.EllipsoidFragment;
import com.solravo.device.ui.coordinatesystem.fragment.GridTransformFragment;
import com.solravo.device.ui.coordinatesystem.fragment.ProjectionFragment;
import com.solravo.dialog.DialogUtils;
import com.solravo.error.SolraVoErrorCode;
import com.solravo.event.SingleMessageEvent;
import com.solravo.surveyorBase.R;
import com.solravo.ui.SerialnumberLayout;
import com.solravo.ui.coordinatesystem.SolraVoCoordinateSystemActivity;
import com.solravo.ui.coordinatesystem.PresetCoordinateSystemV2Activity;
import com.solravo.utils.CoordSysShareUtil;
import com.solravo.utils.IdUtils;
import com.solravo.utils.SoftKeyUtils;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.ValidateUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoordinateSystemContainerFragment extends AbstractCoordinateSystemContainerFragment {

    /**
     * Built with this fragment as its owner; observeCurrentCoordinateSystem hands the base class's
     * observer to it.
     */
    protected final CachedCurrentCoordinateSystemKt cachedCoordinateSystemKt = new CachedCurrentCoordinateSystemKt(this);
    /**
     * Set from the "return_sys" argument in onViewReady; when true, save returns the system to the
     * calling activity instead of writing it to the project.
     */
    private boolean isReturnSys = false;
    /**
     * Read from the "readonly" argument both in onViewReady and in onCreateOptionsMenu, so the
     * menu reflects it whichever of the two runs first.
     */
    private boolean isReadOnly = false;
    private MaterialEditText met_name;
    private ViewPager mViewPager;

    private SlidingTabLayout mSlidingTabLayout;

    /**
     * The same bundle later becomes the arguments of all six child fragments, so keys such as
     * "readonly" reach every tab.
     */
    public static Fragment newInstance(Bundle bundle) {
        CoordinateSystemContainerFragment fragment = new CoordinateSystemContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; the @Subscribe method below is what
        // makes this registration valid for EventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * Overridable layout hook; any replacement layout must still contain the name field, pager and
     * tab ids looked up in onCreateView.
     */
    protected View contentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_coordinate_system, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = contentView(inflater, container);
        met_name = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_name);
        mViewPager = (ViewPager) view.findViewById(R.id.fragment_coordinate_system_viewpager);
        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.fragment_coordinate_system_viewpager_tab);
        return view;
    }

    /**
     * Called by the base class with the coordinator container and the system to show; it builds
     * the tabs and applies the argument-driven modes.
     */
    @Override
    protected void onViewReady(ICoordinatorContainerFragment container, CoordinateSystem coordinateSystem) {
        // Without this, onCreateOptionsMenu is never called and none of the library, share or
        // import actions appear.
        setHasOptionsMenu(true);
        initMaterialEditTextColor();
        // coordinate system name
        met_name.setText(coordinateSystem.getName());
        // tab title
        String[] mTitles = new String[]{
                getString(R.string.ellipsoid),
                getString(R.string.projection),
                getString(R.string.datum_transform),
                getString(R.string.plane_transform),
                getString(R.string.elevation_fitting),
                getString(R.string.base_correction_parameters)};


        // The view can still be null here, so in read-only mode the bottom buttons are hidden and
        // the name field is disabled only when it exists.
        if (getArguments() != null) {
            isReadOnly = getArguments().getBoolean("readonly", false);
            if (isReadOnly) {
                // 不显示底部按钮的保存等功能
                if (getView() != null) {
                    View bottomLayout = getView().findViewById(R.id.bottom_layout);
                    if (bottomLayout != null) {
                        bottomLayout.setVisibility(View.INVISIBLE);
                    }
                    met_name.setEnabled(false);
                }
            }
        }

        // Init fragment instance
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // This order must match mTitles, because tab positions are indexes into this list: index 1
        // is the projection tab used by skip2Proj and onCalcClicked, and onFailure positions refer
        // to this order too.
        mFragments.add(EllipsoidFragment.newInstance(getArguments()));
        mFragments.add(ProjectionFragment.newInstance(getArguments()));
        mFragments.add(DatumTransformFragment.newInstance(getArguments()));
        mFragments.add(GridTransformFragment.newInstance(getArguments()));
        mFragments.add(ElevationFittingFragment.newInstance(getArguments()));
        mFragments.add(BaseCorrectionFragment.newInstance(getArguments()));

        // Register to coordinator.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof ICoordinatorAttributeFragment) {
                container.register((ICoordinatorAttributeFragment) fragment);
            }
        }

        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(),
                mTitles,
                mFragments));
        // A limit of 10 exceeds the six pages, so no registered page is destroyed when the user
        // swipes away from it.
        mViewPager.setOffscreenPageLimit(10);
        mSlidingTabLayout.setViewPager(mViewPager);

        // Elevation
        mViewPager.setElevation(0);
        // Gives the tab strip a higher elevation than the pager so it draws above the page
        // content.
        mSlidingTabLayout.setElevation(10);

        if (getArguments() != null) {
            // "tabColor" is optional and is read as an int colour.
            if (getArguments().containsKey("tabColor") && mSlidingTabLayout != null) {
                mSlidingTabLayout.setBackgroundColor(getArguments().getInt("tabColor"));
            }
            this.isReturnSys = getArguments().getBoolean("return_sys", false);
            this.skip2Proj = getArguments().getBoolean("skip2Proj", false);
            // Index 1 is the projection tab, the second entry in mFragments.
            if (skip2Proj) {
                mSlidingTabLayout.setCurrentTab(1, true);
            }
        }
    }

    /** The system on screen, named as the name field reads when it is not empty, as a save names it. */
    @Override
    protected CoordinateSystem currentCoordinateSystem() {
        // An empty result keeps the previous name. For example, a field holding only spaces trims
        // to "", so setCoordinateSystemName is skipped.
        String name = ValidateUtil.filterSpecialChar(met_name.getText().toString().trim());
        if (!StringUtils.isEmpty(name)) {
            setCoordinateSystemName(name);
        }
        return super.currentCoordinateSystem();
    }

    @Override
    protected void observeCurrentCoordinateSystem(AbstractCachedObserver<CoordinateSystem> coordinateSystemObserver) {
        // Lets the base class follow the cached current system through cachedCoordinateSystemKt.
        cachedCoordinateSystemKt.observe(coordinateSystemObserver);
    }

    /**
     * Returns the fragment instances built in onViewReady instead of creating new ones.
     * FragmentPagerAdapter tags each page by pager id and position, which getViewPagerFragment
     * relies on.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] mTitle;
        private final List<Fragment> mFragments;

        public MyPagerAdapter(@NonNull FragmentManager fm, String[] mTitle, List<Fragment> lists) {
            super(fm);
            this.mTitle = mTitle;
            mFragments = lists;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public int getCount() {
            // The count is the size of the list, which is six as built in onViewReady.
            return (mFragments != null && mFragments.size() == 0) ? 0 : mFragments.size();
        }
    }

    @Override
    public void onQuitClicked() {
        // Finishes without saving anything.
        getActivity().finish();
    }

    @Override
    public void onAcceptClicked() {
        SoftKeyUtils.hideSoftKey();
        // The success runnable, which toasts and finishes, runs only after validation and the
        // chosen save path complete.
        save(() -> {
            ToastUtils.showShort(R.string.save_success);
            getActivity().finish();
        });
    }

    @Override
    public void onCalcClicked() {
        // Moves to the projection tab first, so the "go to config" choice leaves the user there
        // with nothing saved. The "configured" choice saves and then posts the
        // "coordinate_system_parameter_calc" message.
        mSlidingTabLayout.setCurrentTab(1, true);
        new MaterialDialog.Builder(getActivity())
                .title(R.string.hint)
                .content(R.string.seven_or_four_para_hint)
                .positiveText(R.string.go_to_config)
                .negativeText(R.string.configured)
                .onNegative((dialog1, which) -> save(() -> EventBus.getDefault().post(new SingleMessageEvent("coordinate_system_parameter_calc"))))
                .show();
    }

    private void save(final Runnable success) {
        String name = ValidateUtil.filterSpecialChar(met_name.getText().toString().trim());
        // An empty name ends the save silently with no toast, unlike the library save in
        // onOptionsItemSelected.
        if (StringUtils.isEmpty(name)) {
            return;
        } else {
            setCoordinateSystemName(name);
        }

        checkFragmentsAndSyncData2Object(new ISaveCallback() {
            @Override
            public void onSuccess(CoordinateSystem coordinateSystem) {
                if (isReturnSys) {
                    Intent intent = new Intent();
                    // The system travels back under the "txt" extra as the string produced by
                    // CoordinateSystemUtil.exportCoordSysString.
                    intent.putExtra("txt", CoordinateSystemUtil.exportCoordSysString(coordinateSystem));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    success.run();
                } else {
                    // The database lookups run off the main thread. The project id comes from the
                    // key-value store, and the project row is then found by that id. If either is
                    // missing, an error code is toasted and success never runs.
                    ThreadPoolUtil.execute(() -> {
                        KeyValueRecord currentProjectConfig = KeyValueDb.getInstance().findData("current_project_id");
                        if (currentProjectConfig == null) {
                            SolraVoErrorCode.toast(2200);
                            return;
                        }

                        ProjectRecord currentProjectRecord = ProjectDb.getInstance().rawQueryData(DBQueryConstant.findById("Project", currentProjectConfig.value));
                        if (currentProjectRecord == null) {
                            SolraVoErrorCode.toast(2205);
                            return;
                        }

                        // Save to project
                        currentProjectRecord.coordinateSystem = coordinateSystem;
                        ProjectDb.getInstance().save(currentProjectRecord);

                        // Success event
                        ThreadPoolUtil.executeInMain(success);
                    });
                }
            }

            @Override
            public void onFailure(int positionCache, ICoordinatorAttributeFragment coordinatorAttributeFragment) {
                // Jumps to the tab of the fragment whose data failed validation so the user sees
                // the problem.
                mSlidingTabLayout.setCurrentTab(positionCache, true);
            }
        });
    }

    // Open the projection tab first
    private boolean skip2Proj = false;
    private final CoordSysShareUtil.Export export = new CoordSysShareUtil.Export();
    private final CoordSysShareUtil.Import anImport = new CoordSysShareUtil.Import();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (getArguments() != null) {
            isReadOnly = getArguments().getBoolean("readonly", false);
        }

        // 只读模式
        if (isReadOnly || isReturnSys) {
            // Read-only and return modes get the reduced menu; every other case gets the full
            // editing menu.
            inflater.inflate(R.menu.menu_activity_rtk_coordinate_system, menu);
        } else {
            inflater.inflate(R.menu.menu_fragment_coordinate_system, menu);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Select from library.
        if (id == R.id.menu_fragment_coordinate_system_library) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // A null selection leaves the screen unchanged. Otherwise the name field and all
                // tabs take the chosen preset.
                PresetCoordinateSystemV2Activity.selectCoordinateSystem(activity, coordinateSystem -> {
                    if (coordinateSystem != null) {
                        met_name.setText(coordinateSystem.getName());
                        onCoordinateSystemChanged(coordinateSystem);
                    }
                });
            }
        }

        // Save to user's library.
        else if (id == R.id.menu_fragment_coordinate_system_save) {
            String name = ValidateUtil.filterSpecialChar(met_name.getText().toString().trim());
            // Unlike save(), an empty name here gives the user a toast.
            if (StringUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.coordinate_system_name_cannot_be_empty);
                return true;
            } else {
                setCoordinateSystemName(name);
            }

            // Check if the data of every fragment is valid. If valid, then save to coordinate object.
            checkFragmentsAndSyncData2Object(new ISaveCallback() {
                @Override
                public void onSuccess(CoordinateSystem coordinateSystem) {
                    // Matching uses exact, case-sensitive equals on the name, so an existing
                    // "Local" does not match a new "local". Null records are skipped.
                    ThreadPoolUtil.execute(() -> {

                        // If Overwrite.
                        List<CoordinateSystemRecord> allCoordinateSystemRecordList = CoordinateSystemDb.getInstance().rawQueryListData(DBQueryConstant.findAll("CoordinateSystem"));
                        List<CoordinateSystemRecord> toBeOverwriteRecord = new ArrayList<>();
                        if (allCoordinateSystemRecordList != null) {
                            for (CoordinateSystemRecord record : allCoordinateSystemRecordList) {
                                if (record == null || !record.coordinateSystem.getName().equals(coordinateSystem.getName())) {
                                    continue;
                                }
                                toBeOverwriteRecord.add(record);
                            }
                        }

                        // With no record of the same name, a new record is written, stamped with
                        // the current date.
                        if (toBeOverwriteRecord.isEmpty()) {
                            CoordinateSystemRecord coordinateSystemRecord = new CoordinateSystemRecord(coordinateSystem, new Date());
                            CoordinateSystemDb.getInstance().save(coordinateSystemRecord);

                            // Save.
                            ToastUtils.showShort(R.string.save_success);
                        } else {
                            // The confirmation dialog must run on the main thread. If the user
                            // confirms, the work returns to the background, each matching record
                            // gets the new system while keeping its other fields, and all are
                            // saved as one list. Cancelling does nothing.
                            ThreadPoolUtil.executeInMain(() -> DialogUtils.tips(getContext(), getString(R.string.warning), getString(R.string.already_has_same_name_coordinate_system_r_u_sure_overwrite), () -> ThreadPoolUtil.execute(() -> {
                                for (CoordinateSystemRecord coordinateSystemRecord : toBeOverwriteRecord) {
                                    coordinateSystemRecord.coordinateSystem = coordinateSystem;
                                }
                                CoordinateSystemDb.getInstance().save(toBeOverwriteRecord);

                                // Save.
                                ToastUtils.showShort(R.string.save_success);

                            }), null));
                        }
                    });
                }

                @Override
                public void onFailure(int positionCache, ICoordinatorAttributeFragment coordinatorAttributeFragment) {
                    mSlidingTabLayout.setCurrentTab(positionCache, true);
                }
            });
        }
        // 分享
        else if (id == R.id.menu_fragment_coordinate_system_share) {

            // Shares the current system without passing it through the validating save path first.
            showShareParametersDialog();
        }
        // 导入

        else if (id == R.id.menu_fragment_coordinate_system_import) {
            showImportParametersDialog();
        }
        // 帮助
        else if (id == R.id.menu_help) {
            // Help opens only when the Application object implements IHelper; otherwise the item
            // does nothing.
            if (Utils.getApp() instanceof SolraVoCoordinateSystemActivity.IHelper) {
                ((SolraVoCoordinateSystemActivity.IHelper) Utils.getApp()).onNavigation2CoordinateSystemHelp();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void showShareParametersDialog() {
        // The system comes from currentCoordinateSystem, so a non-empty name in the field is
        // applied before serialising.
        SendCoordinateSystemBean.ParamsBean.CoordinateSystemParamDataBean coordinateSystemParamDataBean =
                new SendCoordinateSystemBean.ParamsBean.CoordinateSystemParamDataBean(currentCoordinateSystem());

        // The "shareCoordinateSystem" type string is the same head that onScanShare requires when
        // a shared QR code is scanned back.
        ShareCodeUtils.postCoordinateSystemParamsShareBean(requireActivity(),
                "shareCoordinateSystem",
                IdUtils.getUUID(),
                new Gson().toJson(coordinateSystemParamDataBean),
                (msg, code) -> {
                    // A non-empty msg means the server reported an error. An empty msg with a null
                    // code is treated as a network problem. Only a code with no message reaches
                    // the share dialog.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showLong(R.string.server_request_failed);
                        return;
                    }
                    if (TextUtils.isEmpty(msg) && code == null) {
                        ToastUtils.showLong(R.string.please_check_network_connect);
                        return;
                    }
                    export.showSharedDialog(getContext(), code);
                });
    }

    private void showInputShareCodeDialog() {
        // autoDismiss(false) keeps the dialog open until a complete code is entered or the user
        // cancels.
        MaterialDialog mDialog = new MaterialDialog.Builder(requireActivity())
                .title(R.string.please_input_download_code)
                .customView(R.layout.dialog_input_share_code_coord, false)
                .autoDismiss(false)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> {
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();

        if (mDialog.getCustomView() != null) {
            SerialnumberLayout etShareCode = mDialog.getCustomView().findViewById(R.id.et_share_code);
            etShareCode.setOnInputListener(code -> {
                // An empty code only toasts and keeps the dialog open. Otherwise the code is
                // fetched and the dialog is closed.
                if (code.isEmpty()) {
                    ToastUtils.showShort(R.string.please_input_download_code);
                } else {
                    getShareData(code);
                    mDialog.dismiss();
                }
            });
        }
    }

    /**
     * 二维码扫描后的数据处理
     */
    public void onScanShare(String head, String code) {

        // A null head yields an upgrade prompt, and a head other than "shareCoordinateSystem" is
        // rejected before any request is made.
        if (head == null) {
            ToastUtils.showShort("请升级app再分享二维码");
            return;
        } else {
            if (!"shareCoordinateSystem".equals(head)) {
                ToastUtils.showShort("不是坐标系统参数二维码");
                return;
            }

        }

        if (code == null) {
            ToastUtils.showShort("坐标系统参数二维码错误");
            return;
        }

        getShareData(code);

    }

    private void getShareData(String code) {
        // A non-empty msg is shown as is. Otherwise paramData is parsed from JSON into the bean,
        // turned into a CoordinateSystem, and loaded into the name field and all tabs.
        ShareCodeUtils.postRoadParamsShareQrCode(requireActivity(), code, (msg, jsonCoordSystem) -> {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showLong(msg);
                return;
            }
            AcceptCoordinateSystemBean.CoordinateSystemParamDataBean roadParamDataBean =
                    new Gson().fromJson(jsonCoordSystem.paramData, AcceptCoordinateSystemBean.CoordinateSystemParamDataBean.class);

            CoordinateSystem coordinateSystem = AcceptCoordinateSystemBean.getCoordinateSystem(roadParamDataBean);

            met_name.setText(coordinateSystem.getName());

            ToastUtils.showLong("导入成功");

            onCoordinateSystemChanged(coordinateSystem);
        });
    }

    /**
     * Offers two choices, with the item colour following the dark theme flag.
     */
    private void showImportParametersDialog() {
        new MaterialDialog.Builder(requireActivity())
                .title(R.string.please_select_import_method)
                .items(new String[]{getString(R.string.scan), getString(R.string.input)})
                .itemsColor(requireActivity().getColor(Device.getInstance().isThemeDark ? R.color.white : R.color.color_333333))
                .itemsCallback((dialog, itemView, which, text) -> {
                    switch (which) {
                        // Scanning assumes the host activity is SolraVoCoordinateSystemActivity;
                        // the cast fails under any other activity.
                        case 0:
                            ((SolraVoCoordinateSystemActivity) requireActivity()).requestCameraPermission();
                            break;
                        case 1:
                            showInputShareCodeDialog();
                            break;
                    }
                }).show();
    }


    /**
     * Runs on the main thread and calls onCoordinateSystemChanged with null whenever an
     * UpdateCoordinateSystemEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCoordinateSystemEvent event) {
        onCoordinateSystemChanged(null);
    }

    /**
     * viewId must be the pager's id. The result is null for a page the child FragmentManager has
     * not yet added.
     */
    public Fragment getViewPagerFragment(int viewId, int position) {
        //FragmentPagerAdapter内部的Tag规则
        String tag = "android:switcher:" + viewId + ":" + position;
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private void initMaterialEditTextColor() {
        // Only the dark theme recolours the name field; the light theme keeps the colours from the
        // layout.
        if (Device.getInstance().isThemeDark) {
            met_name.setMetTextColor(Color.WHITE);
            met_name.setPrimaryColor(Color.LTGRAY);
            met_name.setFocusFraction(1.0f);
            met_name.setMetHintTextColor(Color.LTGRAY);
            met_name.setUnderlineColor(Color.LTGRAY);
        }
    }
}
