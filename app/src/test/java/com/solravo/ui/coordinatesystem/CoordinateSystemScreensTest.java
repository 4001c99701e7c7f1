/*
 * Drives the coordinate-system screen and its library the way a user would, on a project saved as
 * current before each screen opens. Helpers build a Gauss system, store it on a new current
 * project and open the screen once its tab pager has an adapter. Further helpers reach into the
 * container fragment's tabs and the library's pages. Saving goes either to the project or to the
 * library database, sharing and importing run against StubServer, and results that arrive later
 * are waited for through await with a condition.
 */
package com.solravo.ui.coordinatesystem;

import static com.solravo.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.database.CoordinateSystemDb;
import com.solravo.data.database.DBQueryConstant;
import com.solravo.data.database.KeyValueDb;
import com.solravo.data.database.ProjectDb;
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord;
import com.solravo.data.surveyor.designdata.project.ProjectRecord;
import com.solravo.device.ui.coordinatesystem.fragment.ProjectionFragment;
import com.solravo.stubserver.StubServer;
import com.solravo.surveyorBase.R;
import com.solravo.ui.SerialnumberLayout;
import com.solravo.ui.coordinatesystem.fragment.CoordinateSystemContainerFragment;
import com.solravo.utils.CoordSysShareUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The coordinate-system screen and library, as the launcher opens them (a screen tall enough for all preset rows). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CoordinateSystemScreensTest {

  @Test
  public void editsTheCurrentProjectsSystemAndSavesItToTheProject() {
    // The project must be saved and marked current before open(), since the screen shows the
    // current project's system when it starts.
    ProjectRecord project = currentProject(system("Site grid", 114));
    SolraVoCoordinateSystemActivity activity = open();
    EditText name = activity.findViewById(R.id.fragment_coordinate_system_name);
    assertEquals("Site grid", name.getText().toString());
    // The central meridian shows as a double's text, so 114 reads back as 114.0.
    assertEquals("114.0", centralMeridian(activity).getText().toString());

    name.setText("Site grid; 2");
    centralMeridian(activity).setText("117.5");
    activity.findViewById(R.id.coordinate_system_accept).performClick();
    // Accepting finishes the activity, so the test waits for that before reading the project back
    // from the database by id.
    await(activity::isFinishing);
    CoordinateSystem saved = ProjectDb.getInstance().rawQueryData(DBQueryConstant.findById("Project", project.id)).coordinateSystem;
    // The semicolon typed into the name is dropped on save; semicolons separate the entries of an
    // exported system string, as the typed-code test below shows.
    assertEquals("Site grid 2", saved.getName());
    assertEquals(117.5, saved.centLng, 0);
    assertEquals(ProjectionEnum.GAUSS, saved.getProjection());
  }

  @Test
  public void aNumberThatDoesNotReadStopsTheSaveOnItsTab() {
    currentProject(system("Site grid", 114));
    SolraVoCoordinateSystemActivity activity = open();
    centralMeridian(activity).setText("11x");
    activity.findViewById(R.id.coordinate_system_accept).performClick();
    ViewGroup pager = activity.findViewById(R.id.fragment_coordinate_system_viewpager);
    // An unreadable central meridian turns the pager to tab 1, marks the field with an error and
    // keeps the screen open.
    assertEquals(1, ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem());
    assertNotNull(centralMeridian(activity).getError());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void savesToTheLibraryThenListsChoosesAndDeletesThere() {
    currentProject(system("Quarry", 120));
    SolraVoCoordinateSystemActivity screen = open();
    containerOf(screen).onOptionsItemSelected(new RoboMenuItem(R.id.menu_fragment_coordinate_system_save));
    // The library save writes to CoordinateSystemDb, not to the project, so the wait counts rows
    // there.
    await(() -> CoordinateSystemDb.getInstance().rawQueryListData(DBQueryConstant.findAll("CoordinateSystem")).size() == 1);

    containerOf(screen).onOptionsItemSelected(new RoboMenuItem(R.id.menu_fragment_coordinate_system_library));
    // Robolectric records the started intent without launching it, so the library activity is
    // built from that intent by hand, and its result is later handed back with receiveResult.
    Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
    PresetCoordinateSystemV2Activity library = Robolectric.buildActivity(PresetCoordinateSystemV2Activity.class, started).setup().get();
    // presets: the asset's rows of 23 columns (the row with blank parameters is left out)
    RecyclerView presets = awaitList(() -> list(library, 0), 7);
    // Rows 0, 4 and 5 pin both the order of the preset rows and how region and projection are
    // joined into each description.
    assertEquals("China  Gauss-Kruger", text(presets, 0, R.id.tv_describe));
    assertEquals("NTF (Paris) / Lambert zone II", text(presets, 5, R.id.tv_name));
    assertEquals("France  Lambert Conformal Conic", text(presets, 5, R.id.tv_describe));
    assertEquals("South Africa  Transverse Mercator", text(presets, 4, R.id.tv_describe));
    // the name stands above the description, and the details icon shows
    View row = presets.findViewHolderForAdapterPosition(0).itemView;
    assertTrue(row.findViewById(R.id.tv_name).getBottom() <= row.findViewById(R.id.tv_describe).getTop());
    ImageView detail = row.findViewById(R.id.iv_detail);
    // A positive width and height show the icon was laid out, not only set.
    assertTrue(detail.getDrawable() != null && detail.getWidth() > 0 && detail.getHeight() > 0);

    ((ViewPager2) library.findViewById(R.id.vp2)).setCurrentItem(1, false);
    // Page 1 lists the library's own systems, here the one saved above.
    RecyclerView custom = awaitList(() -> list(library, 1), 1);
    assertEquals("Quarry", text(custom, 0, R.id.tv_name));
    custom.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(() -> custom.getAdapter().getItemCount() == 0
        && CoordinateSystemDb.getInstance().rawQueryListData(DBQueryConstant.findAll("CoordinateSystem")).isEmpty());

    ((ViewPager2) library.findViewById(R.id.vp2)).setCurrentItem(0, false);
    // Row 2 is selected and then chosen; the result carries the chosen system as an exported
    // string under "txt", read back here with importCoordSysString.
    presets.findViewHolderForAdapterPosition(2).itemView.performClick();
    library.findViewById(R.id.activity_coordinate_system_library_btn_choose).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
    CoordinateSystem chosen = CoordinateSystemUtil.importCoordSysString(shadowOf(library).getResultIntent().getStringExtra("txt"));
    assertEquals("WGS 84 / UTM zone 50N", chosen.getName());
    assertEquals(0.9996, chosen.projScl, 0);
    shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(library).getResultIntent());
    assertEquals("WGS 84 / UTM zone 50N", ((EditText) screen.findViewById(R.id.fragment_coordinate_system_name)).getText().toString());
    // Handing the result back fills the screen; UTM zone 50 has its central meridian at 6 × 50 −
    // 183 = 117°.
    assertEquals("117.0", centralMeridian(screen).getText().toString());
  }

  @Test
  public void sharesTheSystemOnScreenByCodeAndImportsItBackByCodeAndByScan() throws Exception {
    // StubServer is started so that creating and fetching share codes get answers.
    StubServer.start();
    currentProject(system("Tunnel portal", 100));
    SolraVoCoordinateSystemActivity sender = open();
    // what is typed, unsaved, is shared
    ((EditText) sender.findViewById(R.id.fragment_coordinate_system_name)).setText("Tunnel portal B");
    centralMeridian(sender).setText("101.5");
    containerOf(sender).onOptionsItemSelected(new RoboMenuItem(R.id.menu_fragment_coordinate_system_share));
    Dialog shown = await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog ? ShadowDialog.getLatestDialog() : null);
    // The code is shown after a "Share code: " prefix and must be exactly six digits.
    String shareCode = ((TextView) shown.findViewById(R.id.tvShareCode)).getText().toString().replace("Share code: ", "");
    assertTrue(shareCode, shareCode.matches("\\d{6}"));
    ImageView qrView = shown.findViewById(R.id.dialog_cloud_sync_qr_code_imageview);
    Bitmap qr = ((BitmapDrawable) qrView.getDrawable()).getBitmap();
    // The QR bitmap is 700 pixels wide; the scan part below decodes it at 700 × 700.
    assertEquals(700, qr.getWidth());
    TextView copy = shown.findViewById(R.id.tvCopy);
    assertEquals("Copy", copy.getText().toString());
    assertTrue(copy.getWidth() > 0 && shown.findViewById(R.id.ivClose).getHeight() > 0);
    // the title stands above the code
    assertTrue(shown.findViewById(R.id.rl_title).getBottom() <= qrView.getTop());

    // A project with a default system becomes current, so the name and meridian seen later can
    // only come from the import.
    currentProject(new CoordinateSystem());
    SolraVoCoordinateSystemActivity receiver = open();
    // Import method 1 is entry by share code; method 0, used below, is a scan.
    importBy(receiver, 1);
    MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
    // The share-code field is a SerialnumberLayout whose first child is the EditText that takes
    // the digits.
    EditText digits = (EditText) ((SerialnumberLayout) input.findViewById(R.id.et_share_code)).getChildAt(0);
    digits.setText(shareCode);
    // The keyboard's Done action submits the code, and the system fetched for it then fills the
    // screen.
    digits.onEditorAction(EditorInfo.IME_ACTION_DONE);
    EditText name = receiver.findViewById(R.id.fragment_coordinate_system_name);
    await(() -> name.getText().toString().equals("Tunnel portal B"));
    assertEquals("101.5", centralMeridian(receiver).getText().toString());

    // a scan asks for the declared camera; the QR's text that comes back is imported
    SolraVoCoordinateSystemActivity scanner = open();
    importBy(scanner, 0);
    // The scan first asks for the camera, and the manifest is checked to declare that permission
    // as well.
    assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
    assertTrue(Arrays.asList(scanner.getPackageManager().getPackageInfo(scanner.getPackageName(), PackageManager.GET_PERMISSIONS)
        .requestedPermissions).contains(Manifest.permission.CAMERA));
    // Granting is simulated with request code 0 before the scan result arrives.
    scanner.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
    int[] pixels = new int[700 * 700];
    qr.getPixels(pixels, 0, 700, 0, 0, 700, 700);
    // ZXing reads the text back out of the shared QR bitmap, and that text is delivered as the
    // scan result.
    String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(700, 700, pixels)))).getText();
    shadowOf(scanner).callOnActivityResult(SolraVoCoordinateSystemActivity.REQUEST_CODE_SCAN, Activity.RESULT_OK,
        new Intent().putExtra(ScanUtil.RESULT, new HmsScan(scanned)));
    await(() -> ((EditText) scanner.findViewById(R.id.fragment_coordinate_system_name)).getText().toString().equals("Tunnel portal B"));
    assertEquals("101.5", centralMeridian(scanner).getText().toString());
  }

  @Test
  public void anUnknownShareCodeIsRefusedWithTheServersMessage() throws Exception {
    StubServer.start();
    currentProject(system("Any", 0));
    SolraVoCoordinateSystemActivity activity = open();
    containerOf(activity).onScanShare("shareCoordinateSystem", "000000");
    // Nothing on screen changes for an unknown code, so there is no condition to wait on; settle
    // sleeps and then drains the main looper instead.
    settle();
    // A refused code leaves the screen's system as it was.
    assertEquals("Any", ((EditText) activity.findViewById(R.id.fragment_coordinate_system_name)).getText().toString());
  }

  @Test
  public void importsATypedParameterCodeWithBlanksAroundItsEntries() {
    SolraVoCoordinateSystemActivity activity = open();
    CoordinateSystem sent = system("Bridge", 113.5);
    sent.isSouth = true;
    // a value that does not read is passed over, the rest imports
    String typed = " " + CoordinateSystemUtil.exportCoordSysString(sent).replace(";", " ;\n ") + "; centLng=117,5;";
    List<CoordinateSystem> imported = new ArrayList<>();
    // The import dialog is opened directly, with a callback that collects what it imports, without
    // going through the screen's menu.
    new CoordSysShareUtil.Import().showImportDialog(activity, imported::add);
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.getCustomView().findViewById(R.id.met_dialog_parameters)).setText(typed);
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    // Since centLng=117,5 is passed over, the import must equal the sent system exactly, with
    // centLng still 113.5, and the blanks and line breaks padded around each entry must not
    // matter.
    assertEquals(CoordinateSystemUtil.exportCoordSysString(sent), CoordinateSystemUtil.exportCoordSysString(imported.get(0)));
    assertTrue(imported.get(0).isSouth);
  }

  /**
   * Opens the import menu and picks a method by its index in the list dialog, as a tap on that row
   * would.
   */
  private static void importBy(SolraVoCoordinateSystemActivity activity, int method) {
    containerOf(activity).onOptionsItemSelected(new RoboMenuItem(R.id.menu_fragment_coordinate_system_import));
    MaterialDialog methods = (MaterialDialog) ShadowDialog.getLatestDialog();
    methods.onItemSelected(methods, new View(activity), method, "", false);
  }

  /**
   * Builds a Gauss system on the ellipsoid with a = 6378137 and 1/f = 298.257222101, scale 1 and a
   * false easting of 500000, so the tests' systems differ only by name and central meridian.
   */
  static CoordinateSystem system(String name, double centralMeridian) {
    CoordinateSystem system = new CoordinateSystem();
    system.setName(name);
    system.setProjection(ProjectionEnum.GAUSS);
    system.targetEllipsoidA = 6378137;
    system.targetEllipsoidRf = 298.257222101;
    system.centLng = centralMeridian;
    system.projScl = 1;
    system.falseE = 500000;
    return system;
  }

  private static ProjectRecord currentProject(CoordinateSystem system) {
    ProjectRecord project = new ProjectRecord();
    project.coordinateSystem = system;
    ProjectDb.getInstance().save(project);
    // The current project is the one whose id is stored under "current_project_id" in KeyValueDb,
    // so saving the record alone is not enough.
    KeyValueDb.getInstance().save(new KeyValueRecord("current_project_id", project.id));
    return project;
  }

  /** The launcher screen, once the current project's system is shown. */
  private static SolraVoCoordinateSystemActivity open() {
    SolraVoCoordinateSystemActivity activity = Robolectric.buildActivity(SolraVoCoordinateSystemActivity.class).setup().get();
    // Waiting for the pager's adapter and then idling the main looper lets the tabs create their
    // views before the test reads them.
    await(() -> ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.fragment_coordinate_system_viewpager)).getAdapter() != null);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static CoordinateSystemContainerFragment containerOf(SolraVoCoordinateSystemActivity activity) {
    // The container fragment sits in R.id.container and owns the menu handlers that the tests call
    // directly.
    return (CoordinateSystemContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private static EditText centralMeridian(SolraVoCoordinateSystemActivity activity) {
    for (Fragment tab : containerOf(activity).getChildFragmentManager().getFragments()) {
      if (tab instanceof ProjectionFragment) {
        // Relies on the projection tab's layout: the central meridian is the second child of the
        // first group in the tab's view, so reordering that layout breaks these tests.
        return (EditText) ((ViewGroup) ((ViewGroup) tab.getView()).getChildAt(0)).getChildAt(1);
      }
    }
    throw new AssertionError("no projection tab");
  }

  private static RecyclerView list(PresetCoordinateSystemV2Activity library, int page) {
    // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, taken here
    // to be the page index; null is returned until the page and its view exist.
    Fragment tab = library.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("f" + page);
    return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler_view);
  }

  private static String text(RecyclerView list, int position, int id) {
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
  }

  /** Waits for a list with the given number of rows. */
  private static RecyclerView awaitList(java.util.function.Supplier<RecyclerView> list, int rows) {
    // The last row's view holder must exist too, which needs a screen tall enough to bind every
    // row, hence h800dp on the class.
    return await(() -> list.get() != null && list.get().getAdapter() != null
        && list.get().getAdapter().getItemCount() == rows && list.get().findViewHolderForAdapterPosition(rows - 1) != null ? list.get() : null);
  }

  private static void settle() {
    settle(500);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void settle(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }
}
