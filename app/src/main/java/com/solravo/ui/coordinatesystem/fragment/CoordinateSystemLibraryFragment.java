/*
 * Shows a two-tab library of coordinate systems and lets the user pick one. The first tab parses
 * preset systems from a CSV asset on a worker thread and can be narrowed by country and by search
 * text. The second tab lists stored custom systems from the database and lets the user delete them
 * by swiping. Both tabs share one activity-scoped ViewModel that holds a preset selection and a
 * custom selection, and choosing in one tab clears the other. Each list watches its own selection
 * and redraws so the chosen row gets the highlighted background.
 */
package com.solravo.ui.coordinatesystem.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.database.CoordinateSystemDb;
import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.surveyor.designdata.coordinate.CoordinateSystemRecord;
import com.solravo.device.ui.databinding.FragmentCoordinateSystemLibraryLayoutBinding;
import com.solravo.device.ui.databinding.FragmentCustomCoordinateSystemLibraryLayoutBinding;
import com.solravo.device.ui.databinding.FragmentPresetCoordinateSystemLibraryLayoutBinding;
import com.solravo.device.ui.dialog.DialogUtil;
import com.solravo.list.ListLayoutHelper;
import com.solravo.list.SwipeDeleteListLayoutHelper;
import com.solravo.log.BCLog;
import com.solravo.surveyorBase.R;
import com.solravo.surveyorBase.databinding.ListItemCoordinateSystemLayoutBinding;
import com.solravo.ui.coordinatesystem.SolraVoCoordinateSystemActivity;
import com.solravo.ui.coordinatesystem.PresetCoordinateSystemV2Activity;
import com.solravo.utils.DateUtils;
import com.solravo.utils.SimpleTextWatcher;
import com.solravo.utils.StringUtil;
import com.solravo.utils.ThreadPoolUtil;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hosts a ViewPager2 whose pages are the preset and custom lists, with a TabLayout kept in step by
 * a TabLayoutMediator.
 */
public class CoordinateSystemLibraryFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated, so it is valid only while the view exists.
     */
    private FragmentCoordinateSystemLibraryLayoutBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentCoordinateSystemLibraryLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must be set before attach(), because TabLayoutMediator needs the pager's
        // adapter to build its tabs. The title lambda sends position 0 to the preset label and any
        // other position to the custom label, which matches the split in createFragment.
        binding.vp2.setAdapter(new FragmentAdapter(this));
        new TabLayoutMediator(binding.tabLayout, binding.vp2,
                (tab, position) -> tab.setText(position == 0 ?
                        R.string.preset_coordinate_system : R.string.custom_coordinate_system))
                .attach();
    }

    /**
     * Fixed two-page adapter. Building it from the host fragment makes the pages child fragments
     * that follow that fragment's lifecycle.
     */
    private static class FragmentAdapter extends FragmentStateAdapter {

        public FragmentAdapter(@NonNull Fragment fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the preset list and every other position is the custom list. This
            // order must match the tab titles set in onViewCreated.
            if (0 == position) {
                return new PresetCoordinateSystemFragment();
            } else {
                return new CustomCoordinateSystemListFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Two pages, one for each tab title.
            return 2;
        }
    }


    /**
     * Shared base for both tabs. It keeps the selected id, binds rows the same way and sends row
     * clicks to the shared ViewModel. Subclasses choose which ViewModel LiveData they watch and
     * which setter they call.
     */
    private abstract static class AbstractCoordinateSystemListFragment extends Fragment {
        /**
         * An empty string means nothing is selected. It is never null, because
         * onSelectedCoordinateSystemChanged maps a null selection to "".
         */
        private String selectedId = "";

        /**
         * Runs as the LiveData observer. It receives null when the other tab's selection clears
         * this one. Refreshing rebinds every visible row so its background matches the new id.
         */
        protected final void onSelectedCoordinateSystemChanged(PresetCoordinateSystemV2Activity.SelectCoordinateSystem systemRecord) {
            this.selectedId = systemRecord == null ? "" : systemRecord.recordId;
            //刷新列表来更新item的背景
            refreshList();
        }

        /**
         * When the deleted record is the current selection, the selection is cleared through the
         * ViewModel. selectCustomCoordinateSystem(null) also sets the preset selection to null, so
         * both observers report no selection and redraw.
         */
        protected void onInstanceDeleted(final CoordinateSystemRecord record) {
            if (selectedId.equals(record.id)) {
                selectedId = "";
                Context context = getContext();
                if (context instanceof AppCompatActivity) {
                    final AppCompatActivity activity = (AppCompatActivity) context;
                    // ViewModelProvider keyed on the activity returns the same instance to both
                    // tabs, and that is how their selections are linked.
                    CoordinateSystemViewModel vm = new ViewModelProvider(activity).get(CoordinateSystemViewModel.class);
                    vm.selectCustomCoordinateSystem(null);
                }
            }
        }

        /**
         * Rebinds the rows already in the list, for example after selectedId changes.
         */
        protected abstract void refreshList();

        /**
         * Replaces the list contents with the given records.
         */
        protected abstract void onCoordinateSystemListChanged(final List<CoordinateSystemRecord> coordinateSystemRecords);

        /**
         * Returns the RecyclerView from the subclass's own binding.
         */
        protected abstract RecyclerView recyclerView();

        /**
         * Subclasses subscribe here to the ViewModel LiveData that matches their tab.
         */
        protected abstract void onMonitorSelectedCoordinateSystem(CoordinateSystemViewModel vm);

        /**
         * The subscription uses the fragment as owner, not its view lifecycle, so it lasts until
         * the fragment is destroyed. A LiveData observer gets the latest value once it becomes
         * active, so a re-created page picks up the current highlight. Nothing is subscribed when
         * the host is not an AppCompatActivity.
         */
        @Override
        public final void onAttach(@NonNull Context context) {
            super.onAttach(context);
            if (context instanceof AppCompatActivity) {
                final AppCompatActivity activity = (AppCompatActivity) context;
                CoordinateSystemViewModel vm = new ViewModelProvider(activity).get(CoordinateSystemViewModel.class);
                onMonitorSelectedCoordinateSystem(vm);
            }
        }

        /**
         * Does nothing when the fragment is not attached to an AppCompatActivity. Otherwise the
         * subclass stores the record as its tab's selection.
         */
        protected final void selectCoordinateSystem(final CoordinateSystemRecord instance) {
            Context context = getContext();
            if (context instanceof AppCompatActivity) {
                final AppCompatActivity activity = (AppCompatActivity) context;
                CoordinateSystemViewModel vm = new ViewModelProvider(activity).get(CoordinateSystemViewModel.class);
                onSelectedCoordinateSystem(vm, instance);
            }
        }

        /**
         * Subclasses wrap the record and call the ViewModel setter for their own tab.
         */
        protected abstract void onSelectedCoordinateSystem(CoordinateSystemViewModel vm, final CoordinateSystemRecord record);

        /**
         * Fills one row. A null record returns early and leaves the recycled holder's old content.
         * The description is the country, two spaces, then the projection name. The background is
         * ripple_primary only when the row's id equals selectedId.
         */
        protected final void bindItem(CoordinateSystemVH coordinateSystemVH, final CoordinateSystemRecord instance) {
            if (instance == null) {
                return;
            }
            coordinateSystemVH.itemBinding.tvName.setText(instance.coordinateSystem.getName());
            coordinateSystemVH.itemBinding.tvDescribe.setText(instance.coordinateSystem.country + "  " + instance.coordinateSystem.getProjection().getName());
            // Preset records get their date when the CSV is parsed, not when they were created, so
            // the time is hidden for them.
            if (instance.coordinateSystem.isPreset) {
                coordinateSystemVH.itemBinding.tvCreateTime.setVisibility(View.GONE);
            } else {
                coordinateSystemVH.itemBinding.tvCreateTime.setVisibility(View.VISIBLE);
                coordinateSystemVH.itemBinding.tvCreateTime.setText(DateUtils.toFull(instance.createDate));
            }
            if (instance.id.equals(selectedId)) {
                coordinateSystemVH.itemBinding.getRoot().setBackgroundResource(R.drawable.ripple_primary);
            } else {
                coordinateSystemVH.itemBinding.getRoot().setBackgroundResource(R.drawable.ripple_white);
            }
            // Listeners are set again on every bind because holders are recycled, so each listener
            // captures the record currently shown.
            coordinateSystemVH.itemView.setOnClickListener(v -> {
                selectCoordinateSystem(instance);
            });
            coordinateSystemVH.itemBinding.ivDetail.setOnClickListener(view -> {
                // The title is the localized coordinate-system label, a colon, then the system
                // name. The viewer gets the system exported as a string.
                String title = getString(R.string.coordinate_system) + ":" + instance.coordinateSystem.getName();
                SolraVoCoordinateSystemActivity.view(getContext(), title, CoordinateSystemUtil.exportCoordSysString(instance.coordinateSystem));
            });
        }

        /**
         * Inflated without attaching, because the RecyclerView adds the holder's view itself.
         */
        protected final CoordinateSystemVH newCoordinateSystemVH(final @NonNull ViewGroup parent) {
            return new CoordinateSystemVH(ListItemCoordinateSystemLayoutBinding.inflate(getLayoutInflater(), parent, false));
        }

        /**
         * The list helpers below are anonymous classes with their own recyclerView() method. An
         * unqualified recyclerView() call inside them would call that same method, so they reach
         * the fragment's one through this differently named bridge.
         */
        protected final RecyclerView findRecyclerView() {
            return recyclerView();
        }
    }

    /**
     * Preset tab. Its data comes only from the bundled CSV asset and is never written back.
     */
    public static class PresetCoordinateSystemFragment extends AbstractCoordinateSystemListFragment {


        /**
         * Index 0 holds the localized "all" label. After that come the distinct countries in the
         * order they first appear. The country dialog relies on index 0 meaning "no filter".
         */
        private final List<String> countryList = new ArrayList<>();
        /**
         * The empty string means all countries. It is compared exactly against each record's
         * country field.
         */
        private MutableLiveData<String> country = new MutableLiveData<>("");
        /**
         * Current search text. The empty string disables text filtering.
         */
        private MutableLiveData<String> key = new MutableLiveData<>("");
        /**
         * Full parsed list. It is never filtered in place, because every filter pass builds a new
         * list from it.
         */
        private final List<CoordinateSystemRecord> PRESET_LIST = new ArrayList<>();
        /**
         * The list actually shown. It holds the full list after loading, then each filter result.
         */
        private final MutableLiveData<List<CoordinateSystemRecord>> mutableLiveData = new MutableLiveData<>();
        private FragmentPresetCoordinateSystemLibraryLayoutBinding binding;

        private final ListLayoutHelper<CoordinateSystemRecord, CoordinateSystemVH> listLayoutHelper = new ListLayoutHelper<CoordinateSystemRecord, CoordinateSystemVH>(this) {
            @Override
            protected CoordinateSystemVH newVH(final @NonNull ViewGroup parent, final int viewType) {
                return newCoordinateSystemVH(parent);
            }

            @Override
            protected void doBind(final CoordinateSystemVH coordinateSystemVH, final CoordinateSystemRecord instance) {
                bindItem(coordinateSystemVH, instance);
            }

            @Override
            protected RecyclerView recyclerView() {
                return findRecyclerView();
            }

        };

        @Override
        protected void refreshList() {
            listLayoutHelper.refreshList();
        }

        @Override
        protected void onCoordinateSystemListChanged(final List<CoordinateSystemRecord> coordinateSystemRecords) {
            listLayoutHelper.onDataChanged(coordinateSystemRecords);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            this.binding = FragmentPresetCoordinateSystemLibraryLayoutBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // The observer is registered before loading starts, so the list posted at the end of
            // parsing reaches the helper.
            this.mutableLiveData.observe(getViewLifecycleOwner(), listLayoutHelper::onDataChanged);
            // Parsing runs off the main thread. countryList and PRESET_LIST are filled here and
            // read on the main thread only after the runOnUiThread post.
            ThreadPoolUtil.execute(() -> {
                countryList.add(getString(R.string.all));
                // Try-with-resources closes the reader and the asset stream even when parsing
                // throws.
                try (InputStream inputStream = getContext().getResources().getAssets().open("Projections.csv");
                     BufferedReader buff = new BufferedReader(new InputStreamReader(inputStream, "utf-8"))) {
                    String line = null;
                    int lineIndex = 0;
                    while ((line = buff.readLine()) != null) {
                        lineIndex++;
                        // The first line is treated as a header and skipped.
                        if (lineIndex == 1) {
                            continue;
                        }
                        final String finalLine = line;
                        BCLog.log(log -> log.d("_read_log_", finalLine));

                        // String.split drops trailing empty strings, so a row whose last fields
                        // are empty yields fewer parts and fails the length check below.
                        String[] attributes = line.split(",");
                        // 23 parts are required because the code reads indexes 0 through 22.
                        // Columns 2 and 15 are not read.
                        if (attributes.length != 23) {
                            continue;
                        }
                        // Column 0 fills both continent and country, and column 1 fills the name.
                        // The ellipsoid is set to CUSTOM with its parameters taken from columns 3
                        // and 4.
                        CoordinateSystem coordinateSystem = new CoordinateSystem();
                        coordinateSystem.continent = attributes[0];
                        coordinateSystem.country = attributes[0];
                        coordinateSystem.isPreset = true;
                        coordinateSystem.setName(attributes[1]);
                        coordinateSystem.setEllipsoid(EllipsoidEnum.CUSTOM);
                        coordinateSystem.targetEllipsoidA = StringUtil.parse2Double(attributes[3]);
                        coordinateSystem.targetEllipsoidRf = StringUtil.parse2Double(attributes[4]);
                        // Column 5 selects the projection. Several spellings all map to TM. The
                        // south-orientated variant is TM with isSouth set. The 1SP and 2SP Lambert
                        // variants both become LAMBERT_CONFORMAL_CONIC.
                        switch (attributes[5]) {
                            case "Gauss_Kruger": {
                                coordinateSystem.setProjection(ProjectionEnum.GAUSS);
                                break;
                            }
                            case "TM":
                            case "Transverse_Mercator":
                            case "Transverse Mercator": {
                                coordinateSystem.setProjection(ProjectionEnum.TM);
                                break;
                            }
                            case "UTM": {
                                coordinateSystem.setProjection(ProjectionEnum.UTM);
                                break;
                            }
                            case "Transverse_Mercator_South_Orientated": {
                                coordinateSystem.setProjection(ProjectionEnum.TM);
                                coordinateSystem.isSouth = true;
                                break;
                            }
                            case "Oblique_Mercator":
                            case "Hotine_Oblique_Mercator": {
                                coordinateSystem.setProjection(ProjectionEnum.OBLIQUE_MERCATOR_AZIMUTH);
                                break;
                            }
                            case "Lambert_Conformal_Conic_2SP": {
                                coordinateSystem.setProjection(ProjectionEnum.LAMBERT_CONFORMAL_CONIC);
                                break;
                            }
                            case "Lambert_Conformal_Conic_1SP": {
                                coordinateSystem.setProjection(ProjectionEnum.LAMBERT_CONFORMAL_CONIC);
                                break;
                            }
                            case "Oblique_Stereographic": {
                                coordinateSystem.setProjection(ProjectionEnum.OBLIQUE_STEREOGRAPHIC);
                                break;
                            }
                            case "Cassini_Soldner": {
                                coordinateSystem.setProjection(ProjectionEnum.CASSINI_SOLDNER);
                                break;
                            }
                            // Inside a switch, continue applies to the enclosing while loop. A row
                            // with an unlisted projection is dropped before it is added, and its
                            // country is not added to countryList.
                            default:
                                continue;
                        }
                        coordinateSystem.centLng = StringUtil.parse2Double(attributes[6]);
                        coordinateSystem.falseN = StringUtil.parse2Double(attributes[7]);
                        coordinateSystem.falseE = StringUtil.parse2Double(attributes[8]);
                        // The scale factor is stored as a non-negative value, for example -0.9996
                        // becomes 0.9996.
                        coordinateSystem.projScl = Math.abs(StringUtil.parse2Double(attributes[9]));
                        coordinateSystem.baseLat = StringUtil.parse2Double(attributes[10]);
                        coordinateSystem.stdParallel1 = StringUtil.parse2Double(attributes[11]);
                        coordinateSystem.stdParallel2 = StringUtil.parse2Double(attributes[12]);
                        coordinateSystem.azimuth = StringUtil.parse2Double(attributes[13]);
                        coordinateSystem.bearing = StringUtil.parse2Double(attributes[14]);
                        // The datum is always STRICT, with its seven parameters from columns 16 to
                        // 22 in the order dx, dy, dz, rx, ry, rz, ppm.
                        coordinateSystem.datum = DatumEnum.STRICT;
                        coordinateSystem.sevenDx = StringUtil.parse2Double(attributes[16]);
                        coordinateSystem.sevenDy = StringUtil.parse2Double(attributes[17]);
                        coordinateSystem.sevenDz = StringUtil.parse2Double(attributes[18]);
                        coordinateSystem.sevenRx = StringUtil.parse2Double(attributes[19]);
                        coordinateSystem.sevenRy = StringUtil.parse2Double(attributes[20]);
                        coordinateSystem.sevenRz = StringUtil.parse2Double(attributes[21]);
                        coordinateSystem.sevenPpm = StringUtil.parse2Double(attributes[22]);
                        // Every preset gets the same load-time date. bindItem hides that date for
                        // preset rows.
                        PRESET_LIST.add(new CoordinateSystemRecord(coordinateSystem, new Date()));
                        // contains() keeps countries unique and in first-seen order. For example,
                        // rows for countries A, B, A give ["all", A, B].
                        if (!countryList.contains(coordinateSystem.country)) {
                            countryList.add(coordinateSystem.country);
                        }
                    }

                } catch (Exception e) {
                    // Any exception ends parsing early. Rows already parsed are still posted
                    // below.
                    e.printStackTrace();
                }
                // Skips the UI update when the activity has gone or is closing while the file was
                // being read.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // setValue must run on the main thread, hence the post. The filter controls are
                // wired only after the full list exists, so every filter pass works on complete
                // data.
                getActivity().runOnUiThread(() -> {
                    mutableLiveData.setValue(PRESET_LIST);
                    onLoadSuccess();
                });
            });
        }


        /**
         * Returns a new list with each record that passes both tests. The country must match
         * exactly unless it is empty. The lower-cased key must occur in the lower-cased name,
         * projection name or ellipsoid name. For example, key "UTM" becomes "utm" and keeps any
         * record whose projection name contains "utm" in any case.
         */
        private static List<CoordinateSystemRecord> filter(List<CoordinateSystemRecord> list, String country, String key) {
            List<CoordinateSystemRecord> filterSystems = new ArrayList<>();
            // key must not be null. Both callers pass values that start as "" and are only ever
            // set to non-null text.
            key = key.toLowerCase();
            for (CoordinateSystemRecord record : list) {
                // Records without a coordinate system are skipped before any field is read.
                if (record.coordinateSystem == null) {
                    continue;
                }
                if (!StringUtil.isEmpty(country) && !(record.coordinateSystem).country.equals(country)) {
                    continue;
                }
                if (!StringUtil.isEmpty(key) && !record.coordinateSystem.getName().toLowerCase().contains(key)
                        && !record.coordinateSystem.getProjection().getName().toLowerCase().contains(key)
                        && !record.coordinateSystem.getEllipsoid().getName().toLowerCase().contains(key)) {
                    continue;
                }
                filterSystems.add(record);
            }
            return filterSystems;
        }

        /**
         * Wires the search box and the country picker to the two LiveData values. Each change
         * recomputes the shown list from PRESET_LIST using the other filter's current value.
         */
        private void onLoadSuccess() {
            binding.etFilter.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // A null editable is treated as empty text, which turns off the text filter.
                    String str = editable == null ? "" : editable.toString();
                    key.setValue(str);
                }
            });
            binding.layoutCountry.setOnClickListener(view -> {
                new MaterialDialog.Builder(getContext())
                        .items(countryList)
                        .itemsCallback((dialog, itemView, which, text) -> {
                            // The dialog lists countryList as given, so which 0 is the "all" label
                            // and maps to "" (no country filter). Any other index maps to that
                            // country's name.
                            if (which == 0) {
                                country.setValue("");
                            } else {
                                country.setValue(countryList.get(which));
                            }
                        })
                        .show();
            });
            // When started, these observers receive the current values ("" at first), so the list
            // is first set to the unfiltered result.
            key.observe(getViewLifecycleOwner(), value -> {
                mutableLiveData.setValue(filter(PRESET_LIST, country.getValue(), value));
            });
            country.observe(getViewLifecycleOwner(), value -> {
                mutableLiveData.setValue(filter(PRESET_LIST, value, key.getValue()));
                // An empty country shows the localized "all" label instead of blank text.
                binding.tvCountry.setText(StringUtil.isEmpty(value) ? getString(R.string.all) : value);
            });
        }


        @Override
        protected RecyclerView recyclerView() {
            // Only valid between onCreateView and the view's destruction, because it reads the
            // view binding.
            return binding.recyclerView;
        }

        @Override
        protected void onMonitorSelectedCoordinateSystem(CoordinateSystemViewModel vm) {
            // Watches only the preset selection. A custom pick sets this value to null, which
            // removes this tab's highlight.
            vm.selectedPresetCoordinateSystem
                    .observe(this, this::onSelectedCoordinateSystemChanged);
        }

        @Override
        protected void onSelectedCoordinateSystem(CoordinateSystemViewModel vm, CoordinateSystemRecord record) {
            // The ViewModel clears the custom selection before it stores this one.
            vm.selectPresetCoordinateSystem(new PresetCoordinateSystemV2Activity.SelectCoordinateSystem(record));
        }
    }

    /**
     * Custom tab. Its rows come from the database and support swipe-to-delete with confirmation.
     */
    public static class CustomCoordinateSystemListFragment extends AbstractCoordinateSystemListFragment {
        private FragmentCustomCoordinateSystemLibraryLayoutBinding binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentCustomCoordinateSystemLibraryLayoutBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Lists every row of the CoordinateSystem table. Each list the LiveData emits replaces
            // the shown rows, while the view lifecycle lasts.
            CoordinateSystemDb.getInstance().rawQueryListLiveData(DBQueryConstant.findAll("CoordinateSystem"))
                    .observe(getViewLifecycleOwner(), this::onCoordinateSystemListChanged);

        }

        @Override
        protected void refreshList() {
            listLayoutHelper.refreshList();
        }

        @Override
        protected void onCoordinateSystemListChanged(final List<CoordinateSystemRecord> coordinateSystemRecords) {
            listLayoutHelper.onDataChanged(coordinateSystemRecords);
        }

        private final SwipeDeleteListLayoutHelper<CoordinateSystemRecord, CoordinateSystemVH> listLayoutHelper = new SwipeDeleteListLayoutHelper<CoordinateSystemRecord, CoordinateSystemVH>(this) {

            @Override
            protected void onDelete(int index, final CoordinateSystemRecord instance, final IOnDeleteListener<CoordinateSystemRecord> listener) {
                DialogUtil.mNullCancelAlertDialog(getContext(), null, R.string.confirm_delete, (dialog, which) -> {
                    ThreadPoolUtil.execute(() -> CoordinateSystemDb.getInstance().deleteById(instance.id));
                    onInstanceDeleted(instance);
                    if (listener != null) {
                        listener.completeDelete(instance);
                    }
                });
            }

            @Override
            protected CoordinateSystemVH newItemContentVH(final @NonNull ViewGroup parent, final int viewType) {
                return newCoordinateSystemVH(parent);
            }

            @Override
            protected void onItemClicked(int index, final CoordinateSystemRecord instance) {
                // Item clicks come through the swipe helper instead of the listener set in
                // bindItem.
                selectCoordinateSystem(instance);
            }


            @Override
            protected void doBindContent(final CoordinateSystemVH coordinateSystemVH, final CoordinateSystemRecord instance) {
                bindItem(coordinateSystemVH, instance);
                // setOnClickListener in bindItem makes the item view clickable, so it is switched
                // off afterwards. This order stops it from taking clicks that the swipe helper
                // handles.
                coordinateSystemVH.itemView.setFocusable(false);
                coordinateSystemVH.itemView.setClickable(false);
            }

            @Override
            protected RecyclerView recyclerView() {
                return findRecyclerView();
            }
        };


        /**
         * Only valid while the view binding exists.
         */
        @Override
        protected RecyclerView recyclerView() {
            return binding.recyclerView;
        }

        @Override
        protected void onMonitorSelectedCoordinateSystem(CoordinateSystemViewModel vm) {
            // Watches only the custom selection. A preset pick sets it to null, and a deleted
            // selected record does the same.
            vm.selectedCustomCoordinateSystem
                    .observe(this, this::onSelectedCoordinateSystemChanged);
        }

        @Override
        protected void onSelectedCoordinateSystem(CoordinateSystemViewModel vm, CoordinateSystemRecord record) {
            // The ViewModel clears the preset selection before it stores this one.
            vm.selectCustomCoordinateSystem(new PresetCoordinateSystemV2Activity.SelectCoordinateSystem(record));
        }
    }

    /**
     * Holds the row binding so bindItem can reach the row's views without looking them up.
     */
    private static class CoordinateSystemVH extends RecyclerView.ViewHolder {
        public final ListItemCoordinateSystemLayoutBinding itemBinding;

        public CoordinateSystemVH(@NonNull ListItemCoordinateSystemLayoutBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;
        }
    }

    /**
     * 选择坐标系
     */
    public static class CoordinateSystemViewModel extends ViewModel {
        /**
         * After any call to either select method, at most one of the two selections is non-null.
         */
        private final MutableLiveData<PresetCoordinateSystemV2Activity.SelectCoordinateSystem> selectedPresetCoordinateSystem = new MutableLiveData<>();

        private final MutableLiveData<PresetCoordinateSystemV2Activity.SelectCoordinateSystem> selectedCustomCoordinateSystem = new MutableLiveData<>();

        public void observeSelectedPresetCoordinateSystem(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<PresetCoordinateSystemV2Activity.SelectCoordinateSystem> observer) {
            this.selectedPresetCoordinateSystem.observe(lifecycleOwner, observer);
        }


        public void observeSelectedCustomCoordinateSystem(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<PresetCoordinateSystemV2Activity.SelectCoordinateSystem> observer) {
            this.selectedCustomCoordinateSystem.observe(lifecycleOwner, observer);
        }

        /**
         * Clears the custom selection before setting the preset one. setValue notifies active
         * observers right away, so the custom tab sees null first.
         */
        public void selectPresetCoordinateSystem(PresetCoordinateSystemV2Activity.SelectCoordinateSystem systemRecord) {
            this.selectedCustomCoordinateSystem.setValue(null);
            this.selectedPresetCoordinateSystem.setValue(systemRecord);
        }


        /**
         * Clears the preset selection before setting the custom one, so at most one of the two
         * selections stays non-null.
         */
        public void selectCustomCoordinateSystem(PresetCoordinateSystemV2Activity.SelectCoordinateSystem systemRecord) {
            this.selectedPresetCoordinateSystem.setValue(null);
            this.selectedCustomCoordinateSystem.setValue(systemRecord);
        }


        /**
         * Reports only a custom selection's id. It returns null when a preset or nothing is
         * selected.
         */
        public String selectedCoordinateSystemId() {
            PresetCoordinateSystemV2Activity.SelectCoordinateSystem result = this.selectedCustomCoordinateSystem.getValue();
            return result == null ? null : result.recordId;
        }

        /**
         * Prefers the custom selection, then the preset one. It returns null when neither is set.
         */
        public CoordinateSystem selectedCoordinateSystem() {
            PresetCoordinateSystemV2Activity.SelectCoordinateSystem result = this.selectedCustomCoordinateSystem.getValue();
            if (result == null) {
                result = this.selectedPresetCoordinateSystem.getValue();
            }
            return result == null ? null : result.coordinateSystem;
        }
    }

}
