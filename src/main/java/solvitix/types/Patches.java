/*
 * Builds the patch browser for a session: a tree of all patches, nested by their parent reference
 * and sorted by title, wrapped in a selector with a small menu of create, close, set-active,
 * clear-active and refresh actions. createSelector fills the shared content model and the active
 * patch id; the tree renderer, the actions and CreatePatchFrame all read these. It must therefore
 * run before a creation frame builds its form. The current patch is kept in the session and
 * mirrored in activePatch to draw a flag icon, and opening and closing patches also go through the
 * session.
 */
package solvitix.types;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListModel;

import solvitix.gui.MenuFactory;
import solvitix.project.PalioEnvironment;
import solvitix.project.Session;
import solvitix.util.DefaultActionLocale;
import solvitix.util.Language;

import palio.application.gui.CommonTree;
import palio.application.gui.FormUtils;
import palio.application.gui.ObjectTransferBorder;
import palio.application.gui.StandardFormFrame;
import palio.application.util.ActionBuilder;
import palio.application.util.ActionLocale;
import palio.application.util.CommonsLanguage;
import palio.application.util.Messages;

import torn.dynamic.ConstructorInvocation;
import torn.dynamic.Dynamic;
import torn.gui.ExtendedAction;
import torn.gui.GUIUtils;
import torn.gui.form.FieldValidators;
import torn.gui.form.Form;
import torn.gui.form.StandardForm;
import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.models.DefaultContentModel;
import torn.omea.framework.models.OmeaModels;
import torn.omea.framework.models.OmeaObjectSetModel;
import torn.omea.gui.Comparators;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.DynamicFunction;
import torn.omea.gui.functions.Functions;
import torn.omea.gui.functions.OmeaToObjectFunctionConverter;
import torn.omea.gui.models.ChoiceFunction;
import torn.omea.gui.models.IsNullFeature;
import torn.omea.gui.models.ObjectContentModel;
import torn.omea.gui.models.ObjectSetModel;
import torn.omea.gui.models.ObjectTransferModel;
import torn.omea.gui.models.ObjectTreeModel;
import torn.omea.gui.models.SetBasedTreeModel;
import torn.omea.gui.models.Spaces;
import torn.omea.gui.models.lists.ObjectListModel;
import torn.omea.gui.models.lists.SetBasedListModel;
import torn.omea.gui.selectors.SelectedObjectListener;
import torn.omea.gui.selectors.Selector;
import torn.omea.gui.selectors.TreeSelector;
import torn.omea.gui.swing.SwingModels;
import torn.util.Property;
import torn.util.ResourceManager;

public class Patches {
    /**
     * Pool name for patches, used both to look up the pool and to get the set model of all
     * patches.
     */
    public static final String TYPE="patches";

    private final Session session;

    public Patches(Session session) {
        this.session=session;
    }

    public OmeaContext context() {
        return session.palio().context();
    }

    public SimplePool pool() {
        return session.palio().pool(TYPE);
    }

    /**
     * Id of the patch the session reports as current, or null. The flag function in the tree reads
     * it, and the activation actions replace it; they must keep it in step with the session.
     */
    private OmeaObjectId activePatch=null;
    /**
     * Model holding the icon, title, hint, parent and flag functions. createSelector assigns it,
     * and CreatePatchFrame reuses it for its parent list, so it is null until a selector has been
     * built.
     */
    private DefaultContentModel<OmeaObjectId> content;

    /**
     * Each call rebuilds content and re-reads activePatch, replacing the values that earlier
     * selectors and their frames shared.
     */
    public Selector createSelector() {
        final OmeaObjectSetModel items=session.palio().all(TYPE);

        content=new DefaultContentModel<OmeaObjectId>(Spaces.omeaPool(pool()));
        OmeaToObjectFunctionConverter converter=Functions.converter(items,context());
        // If the session cannot report the current patch, the error is shown and activePatch keeps
        // its previous value, so the selector is still built.
        try {
            Long currentPatchId=session.getCurrentPatch();
            activePatch=currentPatchId!=null?pool().getObjectId(currentPatchId):null;
        }
        catch (OmeaException e) {
            Messages.showErrorMessage("patches.cannot-get-current-patch",e);
        }
        // Returns the green flag icon only for the row equal to activePatch and null for every
        // other row, so at most one patch carries the flag.
        final DynamicFunction<OmeaObjectId,Icon> isActiveFunction=new DynamicFunction<OmeaObjectId,Icon>() {
            public ObjectSpace getParameterSpace() {
                return Spaces.omeaPool(pool());
            }

            public ObjectSpace getResultSpace() {
                return Spaces.javaClass(Icon.class);
            }

            public Icon getResult(OmeaObjectId object) {
                return (activePatch!=null&&activePatch.equals(object))?
                    ResourceManager.getIcon("small/green-flag.gif"):null;
            }
        };
        // The main icon is chosen by whether the endDate attribute is null, the same test the
        // close action uses to decide a patch can still be closed.
        content.add("icon",new ChoiceFunction(new IsNullFeature(converter.attribute("endDate"))
            ,PalioEnvironment.icon_types
            ,PalioEnvironment.icon_key
        ));
        content.add("title",converter.attribute("name"));
        content.add("hint",converter.attribute("description"));
        // The parent slot is what the tree model below uses to nest each patch under its parent.
        content.add("parent",converter.reference("parent"));
        content.add("flag",isActiveFunction);

        // Children are ordered by applying Comparators.comparable to their title slot.
        ObjectTreeModel tree=new SetBasedTreeModel((ObjectSetModel)items,content.extractSlot("parent"),content.extractSlot("title"),Comparators.comparable);
        final CommonTree jTree=new CommonTree(SwingModels.createTree(tree,content));
        jTree.setShowsRootHandles(true);
        // The root is hidden, so the first visible level holds the top patches, each with its own
        // expand handle.
        jTree.setRootVisible(false);
        jTree.setCellRenderer(SwingModels.createTreeRenderer(new ObjectContentModel[]{content}));

        // Transfers from the content model and the tree model are combined, so the border and the
        // error display watch the same set.
        ObjectTransferModel allTransfers=OmeaModels.compoundTransferModels(content,tree);
        final TreeSelector selector=new TreeSelector(jTree,
            new ObjectTransferBorder(new JScrollPane(jTree),allTransfers),
            tree,
            (ObjectSetModel)items);
        Messages.showTransferErrors(selector.getPane(),allTransfers);

        // Shared class for both activation actions. With notNull true it makes the selected patch
        // current; with false it clears the current patch whatever is selected.
        class SelectActivePatchAction extends ExtendedAction {
            private final boolean notNull;

            public SelectActivePatchAction(boolean notNull) {
                super(Language.getText(notNull?"patches.set-active":"patches.set-inactive"),
                    new Property("ShortDescription",Language.getText(notNull?"patches.set-active-description":"patches.set-inactive-description")),
                    new Property("MenuItemIcon",ResourceManager.getIcon(notNull?"small/green-flag.gif":"small/green-flag-delete.gif")),
                    new Property("SmallIcon",ResourceManager.getIcon(notNull?"small/green-flag.gif":"small/green-flag-delete.gif"))
                );
                this.notNull=notNull;
            }

            public void actionPerformed(ActionEvent e) {
                Object item=selector.getSelectedItem();
                // Setting needs a pool id in the selection; clearing runs on any selection,
                // including none.
                if (item instanceof SimplePool.Id||!notNull)
                    try {
                        // The session is updated first, so if it throws, activePatch and the flags
                        // stay as they were.
                        session.setCurrentPatch(notNull?(Long)((SimplePool.Id)item).getKey():null);
                        // objectChanged is called for the old id before reassigning and for the
                        // new id after, so both the row losing the flag and the row gaining it are
                        // signalled. For example, moving from patch 3 to patch 7 signals 3, then
                        // 7.
                        if (activePatch!=null) isActiveFunction.objectChanged(activePatch);
                        activePatch=(notNull?(OmeaObjectId)item:null);
                        if (activePatch!=null) isActiveFunction.objectChanged(activePatch);
                    }
                    catch (OmeaException e1) {
                        Messages.showErrorMessage(e1);
                    }
            }
        }

        final SelectActivePatchAction selectActivePatchAction=new SelectActivePatchAction(true);
        final SelectActivePatchAction selectInActivePatchAction=new SelectActivePatchAction(false);

        // Closes the selected patch. As a selection listener it keeps itself and the set-active
        // action enabled only while the selection is a patch whose endDate is null.
        class ClosePatchAction extends ExtendedAction implements SelectedObjectListener {
            public ClosePatchAction() {
                super(Language.getText("patches.close"),
                    new Property("ShortDescription",Language.getText("patches.close-description")),
                    new Property("MenuItemIcon",ResourceManager.getIcon("cool/binary.gif")),
                    new Property("SmallIcon",ResourceManager.getIcon("cool/binary.gif"))
                );
            }

            public void actionPerformed(ActionEvent e) {
                Object item=selector.getSelectedItem();
                if (item instanceof SimplePool.Id)
                    try {
                        // The key of a pool id is cast to Long, the form in which every session
                        // call here takes a patch key.
                        session.closePatch((Long)((SimplePool.Id)item).getKey());
                    }
                    catch (OmeaException e1) {
                        Messages.showErrorMessage(e1);
                    }
            }

            public void selectedObjectChanged(Object previous,Object next) {
                if (next instanceof SimplePool.Id) {
                    try {
                        // endDate is fetched from the context on each selection change. A fetch
                        // error disables both actions rather than leaving them enabled.
                        final Date endDate=(Date)session.palio().context().get((OmeaObjectId)next).getAttribute("endDate");
                        setEnabled(endDate==null);
                        selectActivePatchAction.setEnabled(endDate==null);
                    }
                    catch (OmeaException e) {
                        setEnabled(false);
                        selectActivePatchAction.setEnabled(false);
                    }
                }
                else {
                    // With nothing selected, or a non-patch selected, both closing and activating
                    // are disabled.
                    setEnabled(false);
                    selectActivePatchAction.setEnabled(false);
                }
            }
        }

        final ClosePatchAction closeAction=new ClosePatchAction();
        selector.addObjectSelectionListener(closeAction);
        // Runs the listener once by hand, so both actions start out matching whatever is already
        // selected.
        closeAction.selectedObjectChanged(null,selector.getSelectedItem());

        // The creation frame is built by reflection from the inner class name. Because
        // CreatePatchFrame is a non-static inner class, Patches.this is its first constructor
        // argument. The bare actionLocale passed last reads the field, which the actionLocale()
        // call in the argument array has already filled, since Java evaluates arguments left to
        // right.
        final Action createAction=ActionBuilder.action_create_frame(selector,
            Dynamic.factory(
                new ConstructorInvocation("solvitix.types.Patches$CreatePatchFrame")
                ,new Object[]{Patches.this,selector,actionLocale()}
            )
            ,actionLocale);

        // The first array holds the menu actions; the second holds the refresh action for the full
        // patch set.
        return MenuFactory.appendSmallTopMenu(
            selector
            ,Language.getText("patches.title")
            ,new Object[]{
                createAction
                ,closeAction
                ,selectActivePatchAction
                ,selectInActivePatchAction
            },new Object[]{
                ActionBuilder.defaultRefreshAction((ObjectSetModel)items)
        });
    }

    /**
     * Modal dialog for opening a new patch, centered on the patch selector. It reads the outer
     * content field, so createSelector must have run first.
     */
    public class CreatePatchFrame extends StandardFormFrame {
        private final Selector selector;

        public CreatePatchFrame(Selector selector,ActionLocale names) {
            super(names.creation(),75);
            this.selector=selector;
            setModal(true);
            Component parent=selector.getPane();
            setParentFrameFromComponent(parent);
            setupFrame();
            pack();
            // When the selector pane sits inside a viewport, the dialog is centered on the
            // viewport instead.
            if (parent.getParent() instanceof JViewport) parent=parent.getParent();
            GUIUtils.centerOn(this,parent);
        }

        protected Form createForm() {
            StandardForm form=new StandardForm();
            final OmeaObjectSetModel items=session.palio().all(Patches.TYPE);
            // The parent choices are all patches, listed by title in ascending order and drawn
            // with the same content renderer as the tree.
            ObjectListModel list=new SetBasedListModel((ObjectSetModel)items,content.extractSlot("title"),Comparators.default_ascending);
            ListModel listModel= SwingModels.createList(list,content);
            // The parent field is optional; leaving it empty passes a null parent id to openPatch.
            FormUtils.addChoiceField(form,"parent","patches.parent",false,listModel,null);
            form.setRendererForField("parent",SwingModels.createListRenderer(new ObjectContentModel[]{content}));
            form.addStringField("name",CommonsLanguage.getText("generics.name"),2);
            form.addTextAreaField("description",CommonsLanguage.getText("generics.description"),6,1152);
            // A name is required and limited to 100 characters; the description may be empty but
            // may not exceed 4000 characters.
            form.addFieldValidator("name",FieldValidators.notNull());
            form.addFieldValidator("name",FieldValidators.maxChars(100));
            form.addFieldValidator("description",FieldValidators.maxChars(4000));
            return form;
        }

        protected boolean performAction() {
            try {
                final Form form=getForm();
                OmeaObjectId selectedItem=(OmeaObjectId)form.getField("parent");
                // The chosen parent is a pool id whose key is the Long the session expects; with
                // no choice, null is passed.
                Long parentId=selectedItem==null?null:(Long)((SimplePool.Id)selectedItem).getKey();
                session.openPatch(parentId,(String)form.getField("name"),(String)form.getField("description"));
                // Returning true reports success to the frame. On an error the message is shown
                // and false is returned instead.
                return true;
            }
            catch (OmeaException ex) {
                Messages.showErrorMessage(ex);
                return false;
            }
        }

        @Override
        protected boolean canShowFrame() {
            if (!super.canShowFrame()) return false;
            // Each time the dialog is shown, the parent field is preset to the patch selected in
            // the tree, which may be null.
            getForm().setField("parent",selector.getSelectedItem());
            return true;
        }
    }

    /**
     * Created lazily by actionLocale() and shared by every selector this instance builds.
     */
    private ActionLocale actionLocale=null;

    private ActionLocale actionLocale() {
        if (actionLocale==null) actionLocale=new DefaultActionLocale(TYPE);
        return actionLocale;
    }
}
