/*
 * Builds a flat list of category headers and game nodes for a game tab from a tab configuration
 * and a game list, and can reorder it by play history. load indexes games by name, creates header
 * nodes (type 1) and game nodes (type 2) grouped by category id, and records the order in which
 * ids first appear; buildNodeList flattens them. applyLastPlayed moves played games into their
 * go_to category, and getGamesByTitle reads either the plain grouping or that reordered result.
 * The maps change in place, so the effects of applyLastPlayed stay visible to later calls.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameCategoryInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameClassifyManager {
    /**
     * Category ids in the order they were first seen by putHeaderNode or addNodeToCategory;
     * buildNodeList and applyLastPlayed walk categories in this order.
     */
    private List<String> categoryOrder;

    /**
     * Game nodes per category id in insertion order; applyLastPlayed inserts at the front and
     * evicts from the end.
     */
    private Map<String, List<GameClassifyNode>> categoryNodes = new HashMap();

    /**
     * Per-category limit from the configuration, stored only for categories with a non-empty name
     * and id.
     */
    private Map<String, Integer> categoryMaxShow = new HashMap();

    private Map<String, GameClassifyNode> categoryHeaders = new HashMap();

    /**
     * Game name to GameInfo, rebuilt on each load; games with empty names are skipped, and a later
     * game with the same name replaces an earlier one.
     */
    private Map<String, GameInfo> gameInfoByName;

    private boolean sortLastPlay;

    private void putMaxShowNumber(String categoryId, int maxShowNumber) {
        if (!TextUtils.isEmpty(categoryId)) {
            this.categoryMaxShow.put(categoryId, Integer.valueOf(maxShowNumber));
        }
    }

    public GameClassifyManager() {
        this.categoryOrder = new ArrayList();
        this.gameInfoByName = new HashMap();
        this.sortLastPlay = false;
    }

    private Map<String, GameInfo> indexGamesByName(List<GameInfo> list) {
        this.gameInfoByName.clear();
        for (GameInfo next : list) {
            if (!TextUtils.isEmpty(next.getName())) {
                this.gameInfoByName.put(next.getName(), next);
            }
        }
        return this.gameInfoByName;
    }

    /**
     * contains is a linear check that keeps the ids unique, so each id keeps the position of its
     * first header or node.
     */
    private void addCategoryOrder(GameClassifyNode gameClassifyNode) {
        if (!this.categoryOrder.contains(gameClassifyNode.getCategoryId())) {
            this.categoryOrder.add(gameClassifyNode.getCategoryId());
        }
    }

    /**
     * A header whose id is already present replaces the stored header (unless the stored value is
     * null) and leaves the order alone; a new id is stored and appended to categoryOrder.
     */
    private void putHeaderNode(GameClassifyNode gameClassifyNode) {
        if (this.categoryHeaders.containsKey(gameClassifyNode.getCategoryId())) {
            GameClassifyNode existingHeader = this.categoryHeaders.get(gameClassifyNode.getCategoryId());
            if (existingHeader != null) {
                this.categoryHeaders.put(gameClassifyNode.getCategoryId(), gameClassifyNode);
            }
            return;
        }
        this.categoryHeaders.put(gameClassifyNode.getCategoryId(), gameClassifyNode);
        addCategoryOrder(gameClassifyNode);
    }

    /**
     * The first node for an id creates its list and records the id's order; later nodes are
     * appended. If the map holds a null list for the id, the node is dropped.
     */
    private void addNodeToCategory(GameClassifyNode gameClassifyNode) {
        if (this.categoryNodes.containsKey(gameClassifyNode.getCategoryId())) {
            List list = this.categoryNodes.get(gameClassifyNode.getCategoryId());
            if (list != null) {
                list.add(gameClassifyNode);
                this.categoryNodes.put(gameClassifyNode.getCategoryId(), list);
                return;
            }
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(gameClassifyNode);
        this.categoryNodes.put(gameClassifyNode.getCategoryId(), arrayList);
        addCategoryOrder(gameClassifyNode);
    }

    public boolean isSortLastPlay() {
        return this.sortLastPlay;
    }

    /**
     * For each id in categoryOrder it adds the header, if any, then that category's nodes. For
     * example, order [a, b], header A with nodes a1 and a2 for a, and only node b1 for b, gives
     * [A, a1, a2, b1]. The list is new, but its nodes are the same objects the maps hold.
     */
    public List<GameClassifyNode> buildNodeList() {
        ArrayList arrayList = new ArrayList();
        for (String next : this.categoryOrder) {
            GameClassifyNode gameClassifyNode = this.categoryHeaders.get(next);
            if (gameClassifyNode != null) {
                arrayList.add(gameClassifyNode);
            }
            List<GameClassifyNode> list = this.categoryNodes.get(next);
            if (list != null) {
                arrayList.addAll(list);
            }
        }
        return arrayList;
    }

    /**
     * With no configured categories, every game becomes a node in category "normal" with no
     * header. Otherwise each category adds a header if it has a name, then looks up the first
     * min(maxShowNumber, gameNames.size()) names. Unknown names are skipped but still count: a
     * limit of 3 with names [x, missing, y, z] gives nodes for x and y. The node maps are not
     * cleared, so a second load adds to the earlier grouping.
     */
    public GameClassifyManager load(List<GameInfo> list, CmGameClassifyTabInfo cmGameClassifyTabInfo) {
        indexGamesByName(list);
        this.sortLastPlay = cmGameClassifyTabInfo.isSortLastPlay();
        if (cmGameClassifyTabInfo.getCategories() == null || cmGameClassifyTabInfo.getCategories().size() == 0) {
            for (GameInfo next : list) {
                GameClassifyNode gameClassifyNode = new GameClassifyNode();
                gameClassifyNode.setGameInfo(next);
                gameClassifyNode.setType(2);
                gameClassifyNode.setCategoryId("normal");
                gameClassifyNode.setUuid(UUID.randomUUID().toString());
                addNodeToCategory(gameClassifyNode);
            }
        } else if (cmGameClassifyTabInfo.getCategories() != null) {
            for (CmGameCategoryInfo category : cmGameClassifyTabInfo.getCategories()) {
                if (!TextUtils.isEmpty(category.getName())) {
                    GameClassifyNode headerNode = new GameClassifyNode();
                    headerNode.setTitle(category.getName());
                    headerNode.setType(1);
                    headerNode.setCategoryId(category.getId());
                    headerNode.setUuid(UUID.randomUUID().toString());
                    putHeaderNode(headerNode);
                    putMaxShowNumber(category.getId(), category.getMaxShowNumber());
                }
                if (category.getGameNames() != null) {
                    int maxShowNumber = category.getMaxShowNumber() < category.getGameNames().size() ? category.getMaxShowNumber() : category.getGameNames().size();
                    for (int i = 0; i < maxShowNumber; i++) {
                        String gameName = category.getGameNames().get(i);
                        GameInfo gameInfo = this.gameInfoByName.get(gameName);
                        if (gameInfo != null) {
                            GameClassifyNode gameNode = new GameClassifyNode();
                            gameNode.setGameInfo(gameInfo);
                            gameNode.setType(2);
                            // go_to and back_to travel on each game node for applyLastPlayed, and
                            // the title lets getGamesByTitle match a category by name.
                            gameNode.setGoTo(category.getGoTo());
                            gameNode.setBackTo(category.getBackTo());
                            gameNode.setCategoryId(category.getId());
                            gameNode.setTitle(category.getName());
                            gameNode.setUuid(UUID.randomUUID().toString());
                            addNodeToCategory(gameNode);
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * Deep copy through a Gson JSON round trip, so the copy has its own maps and nodes and
     * reordering it leaves this instance unchanged.
     */
    public GameClassifyManager copy() {
        Gson gson = new Gson();
        return (GameClassifyManager) gson.fromJson(gson.toJson(this), new TypeToken<GameClassifyManager>() {
        }.getType());
    }

    private void logDebug(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i("gamesdk_SupperGameSet", msg);
        }
    }

    /**
     * Returns null when sortLastPlay is off. Otherwise, for each played game in list order, it
     * scans every category and collects nodes with a non-empty go_to and the same game id, so the
     * collected list follows play order. Each scanned node with a go_to has lastPlayed reset
     * first.
     */
    public List<GameClassifyNode> applyLastPlayed(List<PlayGameBean> list) {
        if (!this.sortLastPlay) {
            logDebug("当前tab最近常玩功能未开启！");
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (PlayGameBean playedGame : list) {
            for (String categoryId : this.categoryOrder) {
                List<GameClassifyNode> nodes = this.categoryNodes.get(categoryId);
                if (nodes != null) {
                    for (GameClassifyNode node : nodes) {
                        if (TextUtils.isEmpty(node.getGoTo())) {
                            logDebug(node.getGameInfo().getName() + " of go_to is null");
                        } else {
                            node.setLastPlayed(false);
                            GameInfo gameInfo = node.getGameInfo();
                            if (gameInfo != null && TextUtils.equals(playedGame.getGameId(), gameInfo.getGameId())) {
                                logDebug(node.getGameInfo().getName() + " of go_to last paly");
                                // A game found in several categories, or played twice, is
                                // collected only once: at its first node in categoryOrder for its
                                // first play entry.
                                Iterator it = arrayList.iterator();
                                boolean alreadyAdded = false;
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else if (TextUtils.equals(node.getGameInfo().getGameId(), ((GameClassifyNode) it.next()).getGameInfo().getGameId())) {
                                        alreadyAdded = true;
                                        break;
                                    }
                                }
                                if (!alreadyAdded) {
                                    arrayList.add(node);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each collected node is removed from its current list and, if its go_to list exists, put
        // at its front with lastPlayed set; a missing go_to list leaves the node out. If the list
        // then exceeds the go_to limit, its last node moves to its back_to list when that list
        // exists and has no limit or spare room; otherwise it is dropped. For example, with a
        // limit of 3, [p, q, r] plus s gives [s, p, q] and evicts r.
        if (arrayList.size() > 0) {
            Iterator playedIterator = arrayList.iterator();
            while (playedIterator.hasNext()) {
                GameClassifyNode gameClassifyNode = (GameClassifyNode) playedIterator.next();
                List<GameClassifyNode> sourceList = this.categoryNodes.get(gameClassifyNode.getCategoryId());
                if (sourceList != null) {
                    logDebug(gameClassifyNode.getGameInfo().getName() + " move before size is " + sourceList.size() + " category:" + gameClassifyNode.getCategoryId());
                    sourceList.remove(gameClassifyNode);
                    logDebug(gameClassifyNode.getGameInfo().getName() + " move after size is " + sourceList.size());
                }
                List<GameClassifyNode> targetList = this.categoryNodes.get(gameClassifyNode.getGoTo());
                if (targetList != null) {
                    gameClassifyNode.setCategoryId(gameClassifyNode.getGoTo());
                    gameClassifyNode.setLastPlayed(true);
                    logDebug(gameClassifyNode.getGameInfo().getName() + " add before size is " + targetList.size() + " cayegory:" + gameClassifyNode.getGoTo());
                    targetList.add(0, gameClassifyNode);
                    logDebug(gameClassifyNode.getGameInfo().getName() + " add after size is " + targetList.size());
                    Integer num = this.categoryMaxShow.get(gameClassifyNode.getCategoryId());
                    if (num != null && num.intValue() < targetList.size()) {
                        GameClassifyNode remove = targetList.remove(targetList.size() - 1);
                        if (!TextUtils.isEmpty(remove.getBackTo())) {
                            List<GameClassifyNode> backList = this.categoryNodes.get(remove.getBackTo());
                            if (backList != null) {
                                remove.setCategoryId(remove.getBackTo());
                                Integer backMaxShow = this.categoryMaxShow.get(remove.getBackTo());
                                if (backMaxShow == null) {
                                    remove.setCategoryId(remove.getBackTo());
                                    backList.add(remove);
                                } else if (backList.size() < backMaxShow.intValue()) {
                                    remove.setCategoryId(remove.getBackTo());
                                    backList.add(remove);
                                } else {
                                    logDebug(remove.getGameInfo().getName() + " will loss");
                                }
                            }
                        }
                    }
                }
            }
        }
        return buildNodeList();
    }

    /**
     * Returns null for an empty title. Without play history, or with sortLastPlay off, it returns
     * the games of every node whose title matches. Game nodes carry their category name as title,
     * so this gathers a category's games, in whatever order the HashMap visits categories.
     */
    public List<GameInfo> getGamesByTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        List<PlayGameBean> playedGames = PlayHistoryRepository.getPlayedGames();
        ArrayList arrayList = new ArrayList();
        if (playedGames == null || playedGames.size() == 0 || !this.sortLastPlay) {
            Iterator<Map.Entry<String, List<GameClassifyNode>>> it = this.categoryNodes.entrySet().iterator();
            while (it.hasNext()) {
                for (GameClassifyNode next : it.next().getValue()) {
                    if (next != null && title.equals(next.getTitle())) {
                        arrayList.add(next.getGameInfo());
                    }
                }
            }
            return arrayList;
        }
        // Otherwise it reorders this instance through applyLastPlayed, finds the first header (a
        // node without GameInfo) with this title, and returns the games whose categoryId is that
        // header's id. Moved nodes now hold their go_to id, so they count for their new category.
        // The list is empty if no header matches.
        List<GameClassifyNode> applyLastPlayed = applyLastPlayed(playedGames);
        if (applyLastPlayed == null || applyLastPlayed.size() <= 0) {
            return arrayList;
        }
        Iterator<GameClassifyNode> nodeIterator = applyLastPlayed.iterator();
        String categoryId = null;
        while (true) {
            if (!nodeIterator.hasNext()) {
                break;
            }
            GameClassifyNode headerNode = nodeIterator.next();
            if (headerNode.getGameInfo() == null && title.equals(headerNode.getTitle())) {
                categoryId = headerNode.getCategoryId();
                break;
            }
        }
        if (!TextUtils.isEmpty(categoryId)) {
            for (GameClassifyNode gameNode : applyLastPlayed) {
                if (gameNode.getGameInfo() != null && categoryId.equals(gameNode.getCategoryId())) {
                    arrayList.add(gameNode.getGameInfo());
                }
            }
        }
        return arrayList;
    }
}
