/*
 * Registers every route in the ARouter "work" group by filling the map ARouter passes in, keyed by
 * path string, with a RouteMeta for each screen. ARouter calls loadInto lazily, the first time a
 * path whose group is "work" is requested, and then resolves navigation from the map. Each entry
 * holds five things: the route type, the target class, the path again, the group name, and an
 * optional map from injectable field names to ARouter TypeKind ordinals. Those ordinals tell
 * ARouter how to convert URI query values into typed extras. The codes used here are 0 for
 * boolean, 3 for int, 8 for String and 9 for serializable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solmelio.ydrm.work.activity.AddTaskActivity;
import com.solmelio.ydrm.work.activity.CancelFinalActivity;
import com.solmelio.ydrm.work.activity.CheckActivity;
import com.solmelio.ydrm.work.activity.CirculationActivity;
import com.solmelio.ydrm.work.activity.ClueActivity;
import com.solmelio.ydrm.work.activity.ClueDetailActivity;
import com.solmelio.ydrm.work.activity.ClueEditActivity;
import com.solmelio.ydrm.work.activity.ClueLocationActivity;
import com.solmelio.ydrm.work.activity.CmsTransferTrialActivity;
import com.solmelio.ydrm.work.activity.ContentManusActivity;
import com.solmelio.ydrm.work.activity.CreateManusActivity;
import com.solmelio.ydrm.work.activity.DraftsActivity;
import com.solmelio.ydrm.work.activity.EditorActivity;
import com.solmelio.ydrm.work.activity.ExpressActivity;
import com.solmelio.ydrm.work.activity.FileDownloadActivity;
import com.solmelio.ydrm.work.activity.FilePickActivity;
import com.solmelio.ydrm.work.activity.GiveBackActivity;
import com.solmelio.ydrm.work.activity.GiveBackPersonActivity;
import com.solmelio.ydrm.work.activity.InterviewActivity;
import com.solmelio.ydrm.work.activity.IssueActivity;
import com.solmelio.ydrm.work.activity.IssueChannelActivity;
import com.solmelio.ydrm.work.activity.IssueRecordActivity;
import com.solmelio.ydrm.work.activity.JournalistMapActivity;
import com.solmelio.ydrm.work.activity.LiveActivity;
import com.solmelio.ydrm.work.activity.LiveCreateActivity;
import com.solmelio.ydrm.work.activity.LiveDetailActivity;
import com.solmelio.ydrm.work.activity.LivePushActivity;
import com.solmelio.ydrm.work.activity.ManusDetailActivity;
import com.solmelio.ydrm.work.activity.ManuscriptActivity;
import com.solmelio.ydrm.work.activity.MyInterview;
import com.solmelio.ydrm.work.activity.NewMediaExpressActivity;
import com.solmelio.ydrm.work.activity.NewMediaNumberActivity;
import com.solmelio.ydrm.work.activity.PassOnActivity;
import com.solmelio.ydrm.work.activity.PersonDepartListActivity;
import com.solmelio.ydrm.work.activity.PersonListActivity;
import com.solmelio.ydrm.work.activity.PictureManusEditActivity;
import com.solmelio.ydrm.work.activity.PicturesDetailsActivity;
import com.solmelio.ydrm.work.activity.PicturesDetailsActivity2;
import com.solmelio.ydrm.work.activity.RevokeActivity;
import com.solmelio.ydrm.work.activity.SearchActivity;
import com.solmelio.ydrm.work.activity.SearchClueActivity;
import com.solmelio.ydrm.work.activity.SelectSeatActivity;
import com.solmelio.ydrm.work.activity.SelectTopicActivity;
import com.solmelio.ydrm.work.activity.SendManuscriptActivity;
import com.solmelio.ydrm.work.activity.ShareActivity;
import com.solmelio.ydrm.work.activity.TaskActivity;
import com.solmelio.ydrm.work.activity.TopicActivity;
import com.solmelio.ydrm.work.activity.TopicDetailActivity;
import com.solmelio.ydrm.work.activity.TopicDetailMoreActivity;
import com.solmelio.ydrm.work.activity.TopicEditNewActivity;
import com.solmelio.ydrm.work.activity.TopicRelativeClueActivity;
import com.solmelio.ydrm.work.activity.TrafficActivity;
import com.solmelio.ydrm.work.activity.TransferManuscriptActivity;
import com.solmelio.ydrm.work.activity.TransferTrialActivity;
import com.solmelio.ydrm.work.activity.UserMaterialActivity;
import com.solmelio.ydrm.work.detail.AudioPlayActivity;
import com.solmelio.ydrm.work.detail.ManusDetailFragment;
import com.solmelio.ydrm.work.detail.ManuscriptDetailActivity;
import com.solmelio.ydrm.work.detail.PhotoDetailActivity;
import com.solmelio.ydrm.work.detail.VideoSingleActivity;
import com.solmelio.ydrm.work.detail.WebDetailFragment;
import com.solmelio.ydrm.work.fragment.ClueContentListFragment;
import com.solmelio.ydrm.work.fragment.ContactList2Fragment;
import com.solmelio.ydrm.work.fragment.ContactListFragment;
import com.solmelio.ydrm.work.fragment.ContentFragment;
import com.solmelio.ydrm.work.fragment.DepartmentListFragment;
import com.solmelio.ydrm.work.fragment.PicturesDetailsFragment;
import com.solmelio.ydrm.work.fragment.PortraitVideoFragment;
import com.solmelio.ydrm.work.fragment.SearchClueFragment;
import com.solmelio.ydrm.work.fragment.TextDetailsFragment;
import com.solmelio.ydrm.work.fragment.TopicRelativieClueFragment;
import com.solmelio.ydrm.work.fragment.WorkFragment;

import java.util.Map;

/**
 * Implements IRouteGroup so ARouter can load this group reflectively by class name. The class
 * holds no state, so calling loadInto more than once only re-puts identical entries.
 */
public class ARouter$$Group$$work implements IRouteGroup {
  /**
   * Each put uses a distinct path, so nothing is overwritten. A later put with a path already
   * present would replace the earlier RouteMeta silently, because atlas is an ordinary Map.
   * Lookups are exact and case-sensitive, so "/work/contentFragment" and "/work/ContentFragment"
   * would be different keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Mixes boolean flags (0) with serializable objects (9). When this route is opened from a URI,
    // ARouter can convert isFromTopic or isOnePerson from query text to booleans. Bean values
    // marked 9 can't be carried meaningfully in a query string and are expected to come in as
    // Bundle extras. The final arguments, priority -1 and extra Integer.MIN_VALUE, are ARouter's
    // defaults for "no priority" and "no extra flags", and every entry in this group uses them.
    atlas.put("/work/AddTaskActivity", RouteMeta.build(RouteType.ACTIVITY, AddTaskActivity.class, "/work/AddTaskActivity", "work", new java.util.HashMap<String, Integer>(){{put("isFromTopic", 0); put("oldBean", 9); put("isOnePerson", 0); put("mContactBeanList", 9); put("oldTaskBean", 9); }}, -1, Integer.MIN_VALUE));
    // All three parameters are strings (8), so a URI such as
    // "/work/AudioPlayActivity?audioUrl=a&audioName=b" passes the values through unchanged. Any
    // parameter missing from the query is simply absent from the extras.
    atlas.put("/work/AudioPlayActivity", RouteMeta.build(RouteType.ACTIVITY, AudioPlayActivity.class, "/work/AudioPlayActivity", "work", new java.util.HashMap<String, Integer>(){{put("audioUrl", 8); put("coverImg", 8); put("audioName", 8); }}, -1, Integer.MIN_VALUE));
    // Here "id" is typed as a String (8), not a number, so a query value like "42" stays the
    // string "42" and is never parsed.
    atlas.put("/work/CancelFinalActivity", RouteMeta.build(RouteType.ACTIVITY, CancelFinalActivity.class, "/work/CancelFinalActivity", "work", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/CheckActivity", RouteMeta.build(RouteType.ACTIVITY, CheckActivity.class, "/work/CheckActivity", "work", new java.util.HashMap<String, Integer>(){{put("fromMain", 0); }}, -1, Integer.MIN_VALUE));
    // A null params map means this route declares no injectable fields. Query parameters on a URI
    // to this path are then not converted into typed extras by this table.
    atlas.put("/work/CirculationActivity", RouteMeta.build(RouteType.ACTIVITY, CirculationActivity.class, "/work/CirculationActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/ClueActivity", RouteMeta.build(RouteType.ACTIVITY, ClueActivity.class, "/work/ClueActivity", "work", new java.util.HashMap<String, Integer>(){{put("fromPage", 8); put("fromMain", 0); }}, -1, Integer.MIN_VALUE));
    // Fragment routes are built with RouteType.FRAGMENT. Navigating to them returns a new fragment
    // instance instead of starting an activity, and none of the fragment entries here declares
    // parameters.
    atlas.put("/work/ClueContentListFragment", RouteMeta.build(RouteType.FRAGMENT, ClueContentListFragment.class, "/work/ClueContentListFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/ClueDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ClueDetailActivity.class, "/work/ClueDetailActivity", "work", new java.util.HashMap<String, Integer>(){{put("clueId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/ClueEditActivity", RouteMeta.build(RouteType.ACTIVITY, ClueEditActivity.class, "/work/ClueEditActivity", "work", new java.util.HashMap<String, Integer>(){{put("clueId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/ClueLocationActivity", RouteMeta.build(RouteType.ACTIVITY, ClueLocationActivity.class, "/work/ClueLocationActivity", "work", null, -1, Integer.MIN_VALUE));
    // The path key and the target class differ: callers must use "/work/CmsTransferActivity", and
    // CmsTransferTrialActivity is what opens. Renaming the class leaves the path unchanged, but
    // changing this string breaks every caller that still uses the old one.
    atlas.put("/work/CmsTransferActivity", RouteMeta.build(RouteType.ACTIVITY, CmsTransferTrialActivity.class, "/work/CmsTransferActivity", "work", new java.util.HashMap<String, Integer>(){{put("siteId", 8); put("id", 8); put("channelId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/ContactList2Fragment", RouteMeta.build(RouteType.FRAGMENT, ContactList2Fragment.class, "/work/ContactList2Fragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/ContactListFragment", RouteMeta.build(RouteType.FRAGMENT, ContactListFragment.class, "/work/ContactListFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/ContentManusActivity", RouteMeta.build(RouteType.ACTIVITY, ContentManusActivity.class, "/work/ContentManusActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/CreateManusActivity", RouteMeta.build(RouteType.ACTIVITY, CreateManusActivity.class, "/work/CreateManusActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/DepartmentListFragment", RouteMeta.build(RouteType.FRAGMENT, DepartmentListFragment.class, "/work/DepartmentListFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/DraftsActivity", RouteMeta.build(RouteType.ACTIVITY, DraftsActivity.class, "/work/DraftsActivity", "work", null, -1, Integer.MIN_VALUE));
    // The keys are upper-case constant-style names, and the injected fields match them exactly.
    // Callers passing "title" instead of "TITLE" would not fill the field.
    atlas.put("/work/EditorActivity", RouteMeta.build(RouteType.ACTIVITY, EditorActivity.class, "/work/EditorActivity", "work", new java.util.HashMap<String, Integer>(){{put("TITLE", 8); put("CONTENT", 8); put("MANUS_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/ExpressActivity", RouteMeta.build(RouteType.ACTIVITY, ExpressActivity.class, "/work/ExpressActivity", "work", null, -1, Integer.MIN_VALUE));
    // fileType is an int (3), and the other fields are strings. From a URI, "fileType=2" becomes
    // the int 2, while downloadUrl is kept as text. A non-numeric fileType would not be a valid
    // int.
    atlas.put("/work/FileDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, FileDownloadActivity.class, "/work/FileDownloadActivity", "work", new java.util.HashMap<String, Integer>(){{put("fileName", 8); put("fileCover", 8); put("downloadUrl", 8); put("fileType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/FilePickActivity", RouteMeta.build(RouteType.ACTIVITY, FilePickActivity.class, "/work/FilePickActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/GiveBackActivity", RouteMeta.build(RouteType.ACTIVITY, GiveBackActivity.class, "/work/GiveBackActivity", "work", new java.util.HashMap<String, Integer>(){{put("MANUS_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/GiveBackPersonActivity", RouteMeta.build(RouteType.ACTIVITY, GiveBackPersonActivity.class, "/work/GiveBackPersonActivity", "work", new java.util.HashMap<String, Integer>(){{put("manusId", 8); }}, -1, Integer.MIN_VALUE));
    // manusId and SOURCE_TYPE are strings, and content is serializable (9), so content has to be
    // supplied as a Bundle extra rather than in a query string.
    atlas.put("/work/IssueActivity", RouteMeta.build(RouteType.ACTIVITY, IssueActivity.class, "/work/IssueActivity", "work", new java.util.HashMap<String, Integer>(){{put("manusId", 8); put("SOURCE_TYPE", 8); put("content", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/IssueChannelActivity", RouteMeta.build(RouteType.ACTIVITY, IssueChannelActivity.class, "/work/IssueChannelActivity", "work", new java.util.HashMap<String, Integer>(){{put("SOURCE_TYPE", 8); put("CONTENT_TYPE", 3); put("MANUS_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/IssueRecordActivity", RouteMeta.build(RouteType.ACTIVITY, IssueRecordActivity.class, "/work/IssueRecordActivity", "work", new java.util.HashMap<String, Integer>(){{put("type", 8); put("CONTENT_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/JournalistMapActivity", RouteMeta.build(RouteType.ACTIVITY, JournalistMapActivity.class, "/work/JournalistMapActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/work/LiveActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/LiveCreateActivity", RouteMeta.build(RouteType.ACTIVITY, LiveCreateActivity.class, "/work/LiveCreateActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/LiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LiveDetailActivity.class, "/work/LiveDetailActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/LivePushActivity", RouteMeta.build(RouteType.ACTIVITY, LivePushActivity.class, "/work/LivePushActivity", "work", null, -1, Integer.MIN_VALUE));
    // contentType is an int (3) beside a String manuscript. Changing the field type in
    // ManusDetailActivity without updating this code would make URI conversion produce the wrong
    // extra type.
    atlas.put("/work/ManusDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ManusDetailActivity.class, "/work/ManusDetailActivity", "work", new java.util.HashMap<String, Integer>(){{put("manuscript", 8); put("contentType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/ManuscriptActivity", RouteMeta.build(RouteType.ACTIVITY, ManuscriptActivity.class, "/work/ManuscriptActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/MyInterview", RouteMeta.build(RouteType.ACTIVITY, MyInterview.class, "/work/MyInterview", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/NewMediaExpressActivity", RouteMeta.build(RouteType.ACTIVITY, NewMediaExpressActivity.class, "/work/NewMediaExpressActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/NewMediaNumberActivity", RouteMeta.build(RouteType.ACTIVITY, NewMediaNumberActivity.class, "/work/NewMediaNumberActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/PassOnActivity", RouteMeta.build(RouteType.ACTIVITY, PassOnActivity.class, "/work/PassOnActivity", "work", new java.util.HashMap<String, Integer>(){{put("type", 8); put("CONTENT_ID", 8); }}, -1, Integer.MIN_VALUE));
    // This entry shares its key set with PersonListActivity except for manuscript versus manusId.
    // A caller switching between the two routes has to rename that one key.
    atlas.put("/work/PersonDepartListActivity", RouteMeta.build(RouteType.ACTIVITY, PersonDepartListActivity.class, "/work/PersonDepartListActivity", "work", new java.util.HashMap<String, Integer>(){{put("manuscript", 8); put("isAddTask", 0); put("mContactBeanList", 9); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/PersonListActivity", RouteMeta.build(RouteType.ACTIVITY, PersonListActivity.class, "/work/PersonListActivity", "work", new java.util.HashMap<String, Integer>(){{put("manusId", 8); put("isAddTask", 0); put("mContactBeanList", 9); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The lookup key is the exact string "/work/PictureManusEidtActivity", spelled as shown, while
    // the class is PictureManusEditActivity. A caller building the path from the class name would
    // not match.
    atlas.put("/work/PictureManusEidtActivity", RouteMeta.build(RouteType.ACTIVITY, PictureManusEditActivity.class, "/work/PictureManusEidtActivity", "work", null, -1, Integer.MIN_VALUE));
    // item_data is serializable (9) and is the only parameter, so this screen gets its data only
    // through an object extra. PicturesDetailsActivity2 takes a String manuscript instead.
    atlas.put("/work/PicturesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PicturesDetailsActivity.class, "/work/PicturesDetailsActivity", "work", new java.util.HashMap<String, Integer>(){{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/PicturesDetailsActivity2", RouteMeta.build(RouteType.ACTIVITY, PicturesDetailsActivity2.class, "/work/PicturesDetailsActivity2", "work", new java.util.HashMap<String, Integer>(){{put("manuscript", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/PicturesDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, PicturesDetailsFragment.class, "/work/PicturesDetailsFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/PortraitVideoFragment", RouteMeta.build(RouteType.FRAGMENT, PortraitVideoFragment.class, "/work/PortraitVideoFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/RevokeActivity", RouteMeta.build(RouteType.ACTIVITY, RevokeActivity.class, "/work/RevokeActivity", "work", new java.util.HashMap<String, Integer>(){{put("MANUS_ID", 8); }}, -1, Integer.MIN_VALUE));
    // SOURCE_TYPE and type are strings, selectTopic is a boolean and param is serializable.
    // SearchClueActivity below declares the same keys except SOURCE_TYPE.
    atlas.put("/work/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/work/SearchActivity", "work", new java.util.HashMap<String, Integer>(){{put("SOURCE_TYPE", 8); put("param", 9); put("selectTopic", 0); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/SearchClueActivity", RouteMeta.build(RouteType.ACTIVITY, SearchClueActivity.class, "/work/SearchClueActivity", "work", new java.util.HashMap<String, Integer>(){{put("param", 9); put("selectTopic", 0); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/SearchClueFragment", RouteMeta.build(RouteType.FRAGMENT, SearchClueFragment.class, "/work/SearchClueFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/SelectSeatActivity", RouteMeta.build(RouteType.ACTIVITY, SelectSeatActivity.class, "/work/SelectSeatActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/SelectTopicActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTopicActivity.class, "/work/SelectTopicActivity", "work", null, -1, Integer.MIN_VALUE));
    // With six String parameters, this is the largest parameter set in the group. Every value,
    // including depart_ids and select_reporter, is declared as a String, so any list has to be
    // encoded into one string by the caller.
    atlas.put("/work/SendManuscriptActivity", RouteMeta.build(RouteType.ACTIVITY, SendManuscriptActivity.class, "/work/SendManuscriptActivity", "work", new java.util.HashMap<String, Integer>(){{put("select_reporter", 8); put("selectedNames", 8); put("manuscript", 8); put("fromPage", 8); put("depart_ids", 8); put("opinion", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/work/ShareActivity", "work", new java.util.HashMap<String, Integer>(){{put("SOURCE_TYPE", 8); put("MANUS_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/TaskActivity", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/work/TaskActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/TextDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, TextDetailsFragment.class, "/work/TextDetailsFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/TopicActivity", RouteMeta.build(RouteType.ACTIVITY, TopicActivity.class, "/work/TopicActivity", "work", new java.util.HashMap<String, Integer>(){{put("selectTopic", 0); put("fromMain", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/TopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/work/TopicDetailActivity", "work", new java.util.HashMap<String, Integer>(){{put("topicId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/TopicDetailMoreActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailMoreActivity.class, "/work/TopicDetailMoreActivity", "work", new java.util.HashMap<String, Integer>(){{put("topicId", 8); }}, -1, Integer.MIN_VALUE));
    // The path "/work/TopicEditActivity" opens TopicEditNewActivity. isCreateByClue is the one
    // boolean, and topicId, clueId and title are strings.
    atlas.put("/work/TopicEditActivity", RouteMeta.build(RouteType.ACTIVITY, TopicEditNewActivity.class, "/work/TopicEditActivity", "work", new java.util.HashMap<String, Integer>(){{put("isCreateByClue", 0); put("topicId", 8); put("clueId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // fromMain is a boolean here, as in CheckActivity, ClueActivity and TopicActivity, so a query
    // value "true" is converted to a boolean before injection.
    atlas.put("/work/TopicRelativeClueActivity", RouteMeta.build(RouteType.ACTIVITY, TopicRelativeClueActivity.class, "/work/TopicRelativeClueActivity", "work", new java.util.HashMap<String, Integer>(){{put("clueTitle", 8); put("fromPage", 8); put("clueId", 8); put("fromMain", 0); }}, -1, Integer.MIN_VALUE));
    // The path "/work/TopicRelativeClueFragment" opens TopicRelativieClueFragment, a class whose
    // name is spelled differently from the path. Only the path string is used for lookup.
    atlas.put("/work/TopicRelativeClueFragment", RouteMeta.build(RouteType.FRAGMENT, TopicRelativieClueFragment.class, "/work/TopicRelativeClueFragment", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/TrafficActivity", RouteMeta.build(RouteType.ACTIVITY, TrafficActivity.class, "/work/TrafficActivity", "work", null, -1, Integer.MIN_VALUE));
    // The path "/work/TransferActivity" opens TransferTrialActivity. REQUEST_TYPE is an int (3)
    // and id is a String, unlike CmsTransferActivity, whose three keys are all strings.
    atlas.put("/work/TransferActivity", RouteMeta.build(RouteType.ACTIVITY, TransferTrialActivity.class, "/work/TransferActivity", "work", new java.util.HashMap<String, Integer>(){{put("REQUEST_TYPE", 3); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/TransferManuscriptActivity", RouteMeta.build(RouteType.ACTIVITY, TransferManuscriptActivity.class, "/work/TransferManuscriptActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/UserMaterialActivity", RouteMeta.build(RouteType.ACTIVITY, UserMaterialActivity.class, "/work/UserMaterialActivity", "work", null, -1, Integer.MIN_VALUE));
    atlas.put("/work/WorkFragment", RouteMeta.build(RouteType.FRAGMENT, WorkFragment.class, "/work/WorkFragment", "work", null, -1, Integer.MIN_VALUE));
    // A lower-camel path that doesn't echo the class name: "/work/circulationDetail" opens
    // ManuscriptDetailActivity. All three parameters, including auditFlowList, are strings.
    atlas.put("/work/circulationDetail", RouteMeta.build(RouteType.ACTIVITY, ManuscriptDetailActivity.class, "/work/circulationDetail", "work", new java.util.HashMap<String, Integer>(){{put("manuscript_from", 8); put("manuscript", 8); put("auditFlowList", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/work/contentFragment", RouteMeta.build(RouteType.FRAGMENT, ContentFragment.class, "/work/contentFragment", "work", null, -1, Integer.MIN_VALUE));
    // Lower-camel path for InterviewActivity, with a String id as in CancelFinalActivity.
    // MyInterview is a separate route above with no parameters.
    atlas.put("/work/interviewActivity", RouteMeta.build(RouteType.ACTIVITY, InterviewActivity.class, "/work/interviewActivity", "work", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // photo_index is an int (3) and picString is a String. For example, "?photo_index=3" yields
    // the int 3 for the injected index.
    atlas.put("/work/photoDetail", RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity.class, "/work/photoDetail", "work", new java.util.HashMap<String, Integer>(){{put("picString", 8); put("photo_index", 3); }}, -1, Integer.MIN_VALUE));
    // Both video fields are strings, so a caller opening it by URI must encode the URL values to
    // survive query parsing.
    atlas.put("/work/videoSingleDetail", RouteMeta.build(RouteType.ACTIVITY, VideoSingleActivity.class, "/work/videoSingleDetail", "work", new java.util.HashMap<String, Integer>(){{put("videoUrl", 8); put("videoImg", 8); }}, -1, Integer.MIN_VALUE));
    // "/work/workManusDetail" returns a ManusDetailFragment, and "/work/workWebDetail" below
    // returns a WebDetailFragment. Neither declares parameters, so callers supply arguments
    // through the Postcard's Bundle.
    atlas.put("/work/workManusDetail", RouteMeta.build(RouteType.FRAGMENT, ManusDetailFragment.class, "/work/workManusDetail", "work", null, -1, Integer.MIN_VALUE));
    // Last entry of the group: once loadInto returns, ARouter resolves any "/work/..." path only
    // from the entries put above.
    atlas.put("/work/workWebDetail", RouteMeta.build(RouteType.FRAGMENT, WebDetailFragment.class, "/work/workWebDetail", "work", null, -1, Integer.MIN_VALUE));
  }
}
