/*
 * Builds one company with two top-level departments, one of them with a sub-department, and three
 * users. The admin creates the company, one user is moved into sales, and one stays at the root.
 * tree asks for the structure with applyHideOffice 1 and returns the names in the order served.
 * hide rewrites the first department's settings with a given scope type and always allows sales.
 * The test compares what each viewer sees before and after each hide.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A department hidden in its settings (useable 1) leaves the structure tree the browsing screens ask for
 * (applyHideOffice 1), except for admins, its own members and, with scope type 2, the offices and users
 * its allow lists name; the departments below it show where it is hidden.
 */
public class DepartmentHidingTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);
    private StubClient.Session admin;
    private StubClient.Session inSales;
    private StubClient.Session atRoot;
    private String company;
    private String rd;
    private String sales;

    @Before
    public void setUp() throws Exception {
        admin = client.signUp("13800000601", "管理员");
        company = client.createTeam(admin, "可见团队");
        rd = department(company, "研发部");
        department(rd, "前端组");
        sales = department(company, "销售部");
        inSales = client.signUp("13800000602", "张三");
        atRoot = client.signUp("13800000603", "李四");
        client.addToTeam(admin, company, "13800000602", "张三");
        client.addToTeam(admin, company, "13800000603", "李四");
        // Moves the second user into sales; the third stays at the company root.
        client.ok(client.form("pxprod/app/office/updateEmpFromInputForWeb", admin, "companyId", company,
                "userInfoId", inSales.userId, "officeId", sales));
    }

    private String department(String parent, String name) throws Exception {
        client.ok(client.form("pxprod/app/office/saveSub", admin, "companyId", company, "parentId", parent, "name", name));
        // Finds the new id in the stub database by name, so department names must be unique within
        // the test.
        return (String) server.db.first("office", r -> name.equals(r.get("name"))).get("id");
    }

    private List<String> tree(StubClient.Session viewer) throws Exception {
        JsonArray offices = client.ok(client.form("pxprod/app/office/getThreeOfficeList", viewer, "companyId", company,
                "userId", viewer.userId, "applyHideOffice", "1")).getAsJsonObject("body").getAsJsonArray("officeTreeList");
        List<String> names = new ArrayList<>();
        for (JsonElement o : offices) names.add(o.getAsJsonObject().get("name").getAsString());
        return names;
    }

    private void hide(int type) throws Exception {
        // hideOfficeAllowOfficesStr pairs an office id and its name joined by an underscore; the
        // user allow list is left empty.
        client.ok(client.json("pxprod/app/office/updateOffice", admin, Db.row("id", rd, "name", "研发部", "useable", "1",
                "hideOfficeType", String.valueOf(type), "hideOfficeAllowOfficesStr", sales + "_销售部", "hideOfficeAllowUsersStr", "")));
    }

    @Test
    public void hiddenDepartmentShowsOnlyToItsScope() throws Exception {
        // Before hiding, the root user sees all three names: both top-level departments, then the
        // child.
        assertEquals("[研发部, 销售部, 前端组]", tree(atRoot).toString());
        hide(2);
        // With type 2 the root user is outside the allow list, so the hidden department and its
        // child both vanish.
        assertEquals("[销售部]", tree(atRoot).toString());
        // Sales is on the allow list, so its member still sees everything, and so does the admin.
        assertEquals("[研发部, 销售部, 前端组]", tree(inSales).toString());
        assertEquals("[研发部, 销售部, 前端组]", tree(admin).toString());
        hide(1);
        // Under type 1 the allowed office no longer helps, and the sales member sees only sales.
        assertEquals("[销售部]", tree(inSales).toString());

        // a department below the hidden one names it, which takes its own hide switch away in the settings
        String web = (String) server.db.first("office", r -> "前端组".equals(r.get("name"))).get("id");
        assertEquals(rd, client.ok(client.form("pxprod/app/office/listNext", admin, "id", web))
                .getAsJsonObject("body").getAsJsonObject("office").get("hideOfficeId").getAsString());
    }
}
