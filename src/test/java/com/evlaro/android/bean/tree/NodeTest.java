/*
 * Tests Node.buildTree and Node.filterVisible on small office lists made by office; ids reduces a
 * list of nodes to their office ids for comparison. The first test pins the order the tree comes
 * out in, together with its parent, child, root, leaf and level links. The second shows how the
 * expand level passed to buildTree sets which nodes start expanded, and how expanding or
 * collapsing a node changes what filterVisible answers.
 */
package com.evlaro.android.bean.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NodeTest {

    private static OfficeTreeBean office(int grade, String id, String parentId) {
        // The second argument is always one less than grade, and the name is built from the id.
        return new OfficeTreeBean(grade, grade - 1, "部门" + id, id, parentId, "1", 0);
    }

    private static List<String> ids(List<Node> nodes) {
        List<String> ids = new ArrayList<>();
        for (Node n : nodes) {
            ids.add(n.getOfficeId());
        }
        return ids;
    }

    @Test
    public void buildsTreeParentsBeforeChildrenInListOrder() {
        // The input is out of order: a1 comes before its parent a, and b before a. The output
        // lists the roots in input order, b then a, each followed by its subtree depth-first with
        // children in input order: a1, a1x, then a2.
        List<Node> nodes = Node.buildTree(Arrays.asList(
                office(2, "a1", "a"),
                office(1, "b", "company"),
                office(1, "a", "company"),
                office(3, "a1x", "a1"),
                office(2, "a2", "a")), 10);

        assertEquals(Arrays.asList("b", "a", "a1", "a1x", "a2"), ids(nodes));
        Node a = nodes.get(1);
        // a is a root because its parent "company" is not among the nodes.
        assertTrue(a.isRoot());
        assertEquals(Arrays.asList("a1", "a2"), ids(a.getChildren()));
        assertSame(a, nodes.get(2).getParent());
        assertTrue(nodes.get(0).isLeaf());
        // a1x sits two steps below its root, so its level is 2, counting a root as 0.
        assertEquals(2, nodes.get(3).getLevel());
    }

    @Test
    public void expandLevelDecidesWhatIsVisible() {
        // Expand level 1 is passed with a three-deep chain.
        List<Node> nodes = Node.buildTree(Arrays.asList(
                office(1, "a", "company"),
                office(2, "a1", "a"),
                office(3, "a1x", "a1")), 1);

        // Only the root starts expanded, so a1 is shown but a1x is not.
        assertTrue(nodes.get(0).isExpand());
        assertFalse(nodes.get(1).isExpand());
        assertEquals(Arrays.asList("a", "a1"), ids(Node.filterVisible(nodes)));

        nodes.get(1).setExpand(true);
        assertEquals(Arrays.asList("a", "a1", "a1x"), ids(Node.filterVisible(nodes)));

        // Collapsing a also collapses a1 beneath it, so only a stays visible.
        nodes.get(0).setExpand(false);
        assertFalse(nodes.get(1).isExpand());
        assertEquals(Arrays.asList("a"), ids(Node.filterVisible(nodes)));
    }
}
