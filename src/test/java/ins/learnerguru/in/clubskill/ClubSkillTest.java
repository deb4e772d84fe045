/*
 * Tests club, house, skill and achievement screens, reached from the landing's Academics tab.
 * Helpers chain one screen to the next: house list to house details, the first member's details,
 * that member's skills and then the achievements for a skill. resumed reruns onResume on a screen
 * left in the background and waits for its adapter to be replaced, the way the tests see a list
 * refreshed after an add screen finishes. forSkill builds a screen directly with a skills_master
 * row parsed into SkillsMaster as its extra. Row counts are checked against server.db queries
 * where seed sizes vary, and against fixed numbers where the seed is known.
 */
package ins.learnerguru.in.clubskill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.achievements.AchievementsListActivity_;
import ins.learnerguru.in.activity.achievements.AchievementsSummaryActivity_;
import ins.learnerguru.in.activity.achievements.AddAchievementsActivity_;
import ins.learnerguru.in.activity.clubs.ClubDetailsActivity_;
import ins.learnerguru.in.activity.clubs.ClubListActivity_;
import ins.learnerguru.in.activity.clubs.HouseDetailsActivity_;
import ins.learnerguru.in.activity.clubs.HouseListActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.skills.AddSkillsActivity_;
import ins.learnerguru.in.activity.skills.AddSkillsMasterActivity_;
import ins.learnerguru.in.activity.skills.AllSkillsListActivity_;
import ins.learnerguru.in.activity.skills.SkillSummaryActivity_;
import ins.learnerguru.in.activity.skills.SkillsListActivity_;
import ins.learnerguru.in.activity.skills.UserSkillsListActivity_;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;

/** J127-J136: clubs, houses, skills and achievements; the principal's class is Grade 1 A (Arjun). */
public class ClubSkillTest extends AppTest {

    /** The Academics tab after logging in, with the card of list shown. */
    static LandingActivity_ academics(String user, String password, int list) {
        // tab returns the landing with Academics selected, then list waits for the chosen card's
        // list.
        LandingActivity_ l = tab(landing(user, password), R.string.academics);
        list(l, list);
        return l;
    }

    static void tap(View row, int id) {
        // Clicks a view inside a list row, then idles the main looper so work the click posts,
        // such as starting a screen, runs before the caller reads next.
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings a screen back to the front and waits for the fresh list its onResume asks for. */
    static RecyclerView resumed(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // The old adapter is kept because the screen sets a new one when its fresh list arrives.
        RecyclerView.Adapter<?> old = rv.getAdapter();
        // Only onResume runs, with no pause before it; that is enough to start the screen's fetch
        // again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitFor(() -> rv.getAdapter() != old);
        return rv;
    }

    static void choose(Activity a, int spinner, int pos) {
        ((Spinner) a.findViewById(spinner)).setSelection(pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AllSkillsListActivity_ allSkills() {
        // The principal opens the skill master card, whose view button leads to the full skill
        // list.
        LandingActivity_ l = academics("principal", "principal123", R.id.skillMasterList);
        click(l, R.id.skillMasterListView);
        return next(l, AllSkillsListActivity_.class);
    }

    /** Arjun's row among the house members opens his details, then his skills. */
    static SkillsListActivity_ arjunsSkills() {
        HouseDetailsActivity_ d = house();
        // The first member row is opened through its card.
        tap(item(list(d, R.id.studentMemeberList), 0), R.id.cardItem);
        UserDetailsActivity_ ud = next(d, UserDetailsActivity_.class);
        click(ud, R.id.skillsView);
        return next(ud, SkillsListActivity_.class);
    }

    static HouseDetailsActivity_ house() {
        // House members are fetched only with VIEW_HOUSE_STUDENTS, which the principal's seed row lacks.
        JsonArray permissions = server.db.first("user_mappings", "user_id", 2).getAsJsonArray("permissions");
        // The permission is added only when absent, so a second call within one test does not
        // repeat it in the array.
        if (!permissions.contains(new JsonPrimitive("VIEW_HOUSE_STUDENTS"))) permissions.add("VIEW_HOUSE_STUDENTS");
        LandingActivity_ l = academics("principal", "principal123", R.id.houseList);
        click(l, R.id.houseListView);
        HouseListActivity_ h = next(l, HouseListActivity_.class);
        RecyclerView houses = list(h, R.id.houseList);
        // The principal sees exactly one house, opened below through its details button.
        assertEquals(1, houses.getAdapter().getItemCount());
        tap(item(houses, 0), R.id.viewDetailsBtn);
        return next(h, HouseDetailsActivity_.class);
    }

    static AchievementsListActivity_ arjunsAchievements() {
        SkillsListActivity_ s = arjunsSkills();
        // The first skill row opens the achievements for that skill.
        tap(item(list(s, R.id.skillsList), 0), R.id.cardItem);
        return next(s, AchievementsListActivity_.class);
    }

    /** A screen that takes a skill master (J135, J136: started nowhere), started as SkillSummaryActivity is. */
    static <T extends Activity> T forSkill(Class<T> screen) {
        // Logging in through IntermediateActivity_ to the landing stores the user, and the landing
        // serves as the intent's context.
        Activity l = next(next(login("principal", "principal123"), IntermediateActivity_.class), LandingActivity_.class);
        // skills_master row 1 is parsed with Gson and handed to the screen as its SkillMasterItem
        // extra.
        SkillsMaster sm = new Gson().fromJson(server.db.byId("skills_master", 1), SkillsMaster.class);
        return Robolectric.buildActivity(screen, new Intent(l, screen).putExtra("SkillMasterItem", sm)).setup().get();
    }

    @Test
    public void j127_clubsAndTheirMembers() {
        LandingActivity_ l = academics("staff", "staff123", R.id.clubList);
        click(l, R.id.clubListView);
        ClubListActivity_ c = next(l, ClubListActivity_.class);
        RecyclerView clubs = list(c, R.id.clubList);
        // The staff user sees exactly one club, opened below through its row.
        assertEquals(1, clubs.getAdapter().getItemCount());
        tap(item(clubs, 0), R.id.departmentItem);
        ClubDetailsActivity_ d = next(c, ClubDetailsActivity_.class);
        assertEquals("Eco Club", text(d, R.id.clubTitle));
        assertEquals(1, list(d, R.id.staffRepresentativeList).getAdapter().getItemCount());
        assertEquals("Divya Karthik", text(item(list(d, R.id.studentRepresentativeList), 0), R.id.userName));
        RecyclerView members = list(d, R.id.studentMemeberList);
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals("Arjun Karthik", text(item(members, 0), R.id.userName));
    }

    @Test
    public void j128_houseMembersOfTheSelectedClass() {
        HouseDetailsActivity_ d = house();
        RecyclerView members = list(d, R.id.studentMemeberList);
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals("Arjun Karthik", text(item(members, 0), R.id.userName));
        // The house's student representative list is hidden here, unlike the club's.
        assertEquals(View.GONE, d.findViewById(R.id.studentRepresentativeList).getVisibility());
    }

    @Test
    public void j129_skillSummaryAveragesAchievementsInTheRange() {
        AllSkillsListActivity_ a = allSkills();
        RecyclerView skills = list(a, R.id.skillsList);
        // The list shows every skills_master row of institute 1.
        assertEquals(server.db.where("skills_master", "institute_id", 1).size(), skills.getAdapter().getItemCount());
        tap(item(skills, 0), R.id.skillItem);
        SkillSummaryActivity_ s = next(a, SkillSummaryActivity_.class);
        RecyclerView rows = list(s, R.id.summaryList);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Arjun", text(item(rows, 0), R.id.skill_title));
        // The score averages that skill's achievements in the default date range.
        assertEquals("7.5", text(item(rows, 0), R.id.skill_score));
        RecyclerView.Adapter<?> old = rows.getAdapter();
        click(s, R.id.startDateLayout);
        DatePickerDialog p = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
        // Month 6 is July in the picker's zero-based months; moving the start date refetches, and
        // the average becomes 8.0.
        p.updateDate(2024, 6, 1);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The summary sets a new adapter when the refetch arrives, which this wait detects.
        waitFor(() -> rows.getAdapter() != old);
        assertEquals("8.0", text(item(rows, 0), R.id.skill_score));
    }

    @Test
    public void j130_createASkillForAllStudentsOrNone() {
        AllSkillsListActivity_ a = allSkills();
        // Counted first, so the new skill is expected at index before, the end of the list.
        int before = list(a, R.id.skillsList).getAdapter().getItemCount();
        // The switch shows on: the skill goes to every student.
        addSkill(a, "Chess", false);
        RecyclerView skills = resumed(a, R.id.skillsList);
        assertEquals(before + 1, skills.getAdapter().getItemCount());
        assertEquals("Chess", text(item(skills, before), R.id.skillTitle));
        // The new master gets id 3; icon position 1 is stored as trophy.png in the institute's
        // skill folder.
        assertEquals("/cdn/college/1/skill/trophy.png", server.db.byId("skills_master", 3).get("icon_url").getAsString());
        // Two skill rows, one for each student the new skill was given to.
        assertEquals(2, server.db.where("skills", "skill_master_id", 3).size());
        // Tapped off: the skill goes to no student.
        addSkill(a, "Carrom", true);
        // The second master gets id 4, with no skill rows since the switch was turned off.
        assertEquals("Carrom", server.db.byId("skills_master", 4).get("title").getAsString());
        assertEquals(0, server.db.where("skills", "skill_master_id", 4).size());
    }

    /** Adds a skill from the list's add button, first tapping the all-students switch if asked. */
    static void addSkill(AllSkillsListActivity_ a, String name, boolean tapSwitch) {
        click(a, R.id.addSkills);
        AddSkillsMasterActivity_ m = next(a, AddSkillsMasterActivity_.class);
        // The icon spinner is filled from a server reply, so selecting before its adapter is set
        // would do nothing.
        waitFor(() -> ((Spinner) m.findViewById(R.id.skillIconList)).getAdapter() != null);
        // The switch must start checked, so one click turns it off.
        assertTrue(((Switch) m.findViewById(R.id.addAllStudentsSwitch)).isChecked());
        if (tapSwitch) click(m, R.id.addAllStudentsSwitch);
        // Position 1 is the icon whose stored name the test above checks.
        choose(m, R.id.skillIconList, 1);
        type(m, R.id.holderSkillName, name);
        click(m, R.id.saveButton);
        waitFor(m::isFinishing);
    }

    @Test
    public void j131_aUsersSkills() {
        RecyclerView skills = list(arjunsSkills(), R.id.skillsList);
        // user_id 8 is the member opened in arjunsSkills, so the list must match that user's skill
        // rows.
        assertEquals(server.db.where("skills", "user_id", 8).size(), skills.getAdapter().getItemCount());
        View row = item(skills, 0);
        assertEquals("Public speaking", text(row, R.id.skill_title));
        assertEquals("Intermediate", text(row, R.id.skill_level));
    }

    @Test
    public void j132_addASkillToAUser() {
        SkillsListActivity_ s = arjunsSkills();
        int before = list(s, R.id.skillsList).getAdapter().getItemCount();
        click(s, R.id.addSkills);
        AddSkillsActivity_ add = next(s, AddSkillsActivity_.class);
        waitFor(() -> ((Spinner) add.findViewById(R.id.skillMasterSpinner)).getAdapter() != null);
        // Master position 1 and proficiency position 2 produce the Drawing and Expert row checked
        // below.
        choose(add, R.id.skillMasterSpinner, 1);
        choose(add, R.id.proficiencySpinner, 2);
        click(add, R.id.saveButton);
        waitFor(add::isFinishing);
        // The skills screen was left in the background; resuming it refetches the list with the
        // new row.
        RecyclerView skills = resumed(s, R.id.skillsList);
        assertEquals(before + 1, skills.getAdapter().getItemCount());
        assertEquals("Drawing", text(item(skills, before), R.id.skill_title));
        assertEquals("Expert", text(item(skills, before), R.id.skill_level));
    }

    @Test
    public void j133_achievementsForAUsersSkill() {
        RecyclerView rows = list(arjunsAchievements(), R.id.achievementsList);
        // The list must match the achievements rows of skill 1, the first skill opened in
        // arjunsAchievements.
        assertEquals(server.db.where("achievements", "skill_id", 1).size(), rows.getAdapter().getItemCount());
        assertEquals("Won the class debate", text(item(rows, 1), R.id.note));
    }

    @Test
    public void j134_recordAnAchievement() {
        AchievementsListActivity_ l = arjunsAchievements();
        int before = list(l, R.id.achievementsList).getAdapter().getItemCount();
        click(l, R.id.addAchievements);
        AddAchievementsActivity_ add = next(l, AddAchievementsActivity_.class);
        type(add, R.id.holderAchievementNote, "Led the school assembly");
        // Score position 20 shows on the list as 10.0 %.
        choose(add, R.id.scoreSpinner, 20);
        click(add, R.id.saveButton);
        waitFor(add::isFinishing);
        // The achievements screen refetches on resume, and the new note is appended at index
        // before.
        RecyclerView rows = resumed(l, R.id.achievementsList);
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        assertEquals("Led the school assembly", text(item(rows, before), R.id.note));
        assertEquals("10.0 %", text(item(rows, before), R.id.txtProgress));
    }

    @Test
    public void j135_achievementSummaryByMonth() {
        AchievementsSummaryActivity_ s = forSkill(AchievementsSummaryActivity_.class);
        RecyclerView rows = list(s, R.id.achievementsSummaryList);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Spoke at the morning assembly", text(item(rows, 0), R.id.note));
        RecyclerView.Adapter<?> old = rows.getAdapter();
        // Range position 3 refetches the summary, after which the first row is a different
        // achievement.
        choose(s, R.id.rangeSpinner, 3);
        waitFor(() -> rows.getAdapter() != old);
        assertEquals("Won the class debate", text(item(rows, 0), R.id.note));
    }

    @Test
    public void j136_usersHavingASkill() {
        RecyclerView rows = list(forSkill(UserSkillsListActivity_.class), R.id.skillsList);
        // Two users hold skill master 1, listed in the order checked below.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Arjun", text(item(rows, 0), R.id.skill_title));
        assertEquals("Divya", text(item(rows, 1), R.id.skill_title));
    }
}
