/*
 * Builds a table of the version files that belong to whichever version is selected in a separate
 * version selector. Its toolbar offers refresh and execute, plus add and delete unless the
 * environment is read-only. The file set starts from a query matching nothing and is refiltered by
 * a listener each time the version selection changes. Each row shows its creation date and a label
 * naming its version and, for updates, the version it updates from. Executing a file opens a modal
 * dialog of yes/no options, and the ids of the ticked options go to the session on a background
 * thread.
 */
package solvitix.types;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;

import solvitix.project.Session;
import solvitix.util.DefaultActionLocale;
import solvitix.util.DesignerLogger;
import solvitix.util.Language;

import palio.application.gui.CommonTable;
import palio.application.gui.ObjectTransferBorder;
import palio.application.gui.StandardFormFrame;
import palio.application.gui.Swing;
import palio.application.gui.WindowPopupManager;
import palio.application.util.ActionBuilder;
import palio.application.util.ActionLocale;
import palio.application.util.CommonsLanguage;
import palio.application.util.Messages;

import torn.dynamic.Dynamic;
import torn.gui.GUIUtils;
import torn.gui.GenericAction;
import torn.gui.form.Form;
import torn.gui.form.FormEvent;
import torn.gui.form.FormListener;
import torn.gui.form.StandardForm;
import torn.gui.frame.WindowPopupProxy;
import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.functions.OmeaFunctions;
import torn.omea.framework.models.DefaultContentModel;
import torn.omea.framework.models.OmeaModels;
import torn.omea.framework.models.OmeaObjectSetModel;
import torn.omea.framework.queries.Queries;
import torn.omea.gui.Comparators;
import torn.omea.gui.functions.Functions;
import torn.omea.gui.functions.OmeaToObjectFunctionConverter;
import torn.omea.gui.functions.StaticFunction;
import torn.omea.gui.models.ObjectContentModel;
import torn.omea.gui.models.ObjectFunctionModel;
import torn.omea.gui.models.ObjectSetModel;
import torn.omea.gui.models.ObjectTransferModel;
import torn.omea.gui.models.SimpleSetModel;
import torn.omea.gui.models.Spaces;
import torn.omea.gui.models.TemporaryUnavailableException;
import torn.omea.gui.models.lists.ObjectListModel;
import torn.omea.gui.models.lists.SetBasedListModel;
import torn.omea.gui.selectors.SelectedObjectListener;
import torn.omea.gui.selectors.Selector;
import torn.omea.gui.selectors.TableSelector;
import torn.omea.gui.swing.ColumnsConfiguration;
import torn.omea.utils.Threads;
import torn.util.Function;
import torn.util.Property;
import torn.util.ResourceManager;

public class VersionFiles {
    /**
     * Pool name of the version files; createContent asserts that the set model it receives is
     * built on this pool.
     */
    public static final String TYPE="files";

    /**
     * Supplies the context, the pools, the session and the read-only flag used throughout.
     */
    final VersionerEnvironment environment;

    public VersionFiles(VersionerEnvironment environment) {
        this.environment=environment;
    }

    public OmeaContext context() {
        return environment.context();
    }

    public SimplePool pool() {
        return environment.pool(TYPE);
    }

    /**
     * Builds two slots: create-date taken straight from the attribute, and diff-version as a text
     * label built from two attribute paths.
     */
    private DefaultContentModel createContent(OmeaObjectSetModel items) {
        assert items.getPool().getId().equals(TYPE);

        OmeaToObjectFunctionConverter converter=Functions.converter(items,context());
        DefaultContentModel<OmeaObjectId> content=new DefaultContentModel<OmeaObjectId>(Spaces.omeaPool(pool()));
        content.add("create-date",converter.convert(OmeaFunctions.attribute(pool(),"create-date")));
        // These paths follow the diff-version and version references through to their names.
        final ObjectFunctionModel<OmeaObjectId,Object> _diffVersionName=
                converter.convert(OmeaFunctions.pathToAttribute(pool(),"diff-version.name"));
        final ObjectFunctionModel<OmeaObjectId,Object> _versionName=converter.convert(OmeaFunctions.pathToAttribute(pool(),"version.name"));
        content.add("diff-version",new StaticFunction<OmeaObjectId,String>(Spaces.omeaPool(pool()),Spaces.javaClass(String.class)) {
            public String getResult(OmeaObjectId object) throws TemporaryUnavailableException {
                final String diffVersionName=(String)_diffVersionName.getResult(object);
                final String versionName=(String)_versionName.getResult(object);
                // A file with no diff version is labelled as a full version. For example, version
                // name 2.1 with no diff version gives the full-version text with 2.1, while diff
                // version 2.0 gives the update text with 2.0 and 2.1.
                if (diffVersionName==null) return Language.getText("files.full-version",versionName);
                else return Language.getText("files.update-version",diffVersionName,versionName);
            }
        });
        return content;
    }

    private OmeaObjectSetModel createFilteredModel(Selector versionSelector) {
        // Starts with a query that matches nothing, so the table is empty until a version is
        // selected.
        final SimpleSetModel model=new SimpleSetModel(context(),Queries.none(pool()));
        versionSelector.addObjectSelectionListener(new SelectedObjectListener() {
            public void selectedObjectChanged(Object previous,Object next) {
                // With no version selected, the filter is reset through setEmptyFilter; otherwise
                // only files whose version reference equals the selected id pass.
                if (next==null) model.setEmptyFilter();
                else model.setFilter(Queries.refAccess(pool(),"version",(OmeaObjectId)next));
            }
        });
        return model;
    }

    private Selector createFilteredListSelector(Selector versionSelector) {
        final OmeaObjectSetModel set=createFilteredModel(versionSelector);
        final ObjectContentModel content=createContent(set);
        // Rows are ordered ascending by the diff-version label, not by date.
        ObjectListModel list=new SetBasedListModel(
                (ObjectSetModel)set,
                content.extractSlot("diff-version"),
                Comparators.default_ascending
        );
        ColumnsConfiguration columns=new ColumnsConfiguration(new ColumnsConfiguration.Column[]{
            new ColumnsConfiguration.Column("create-date",CommonsLanguage.getText("generics.creation-date"),-1,160,-1),
            new ColumnsConfiguration.Column("diff-version",Language.getText("files.version-title")),
        });
        final CommonTable jTable=new CommonTable(list,content,columns);
        final ObjectTransferModel allTransfers=OmeaModels.compoundTransferModels(list,content);
        final TableSelector selector;
        final JLabel header=new JLabel(Language.getText("files.title"));
        header.setHorizontalAlignment(SwingConstants.CENTER);
        JPanel top=Swing.borderHorizontal(2,
                                          null,
                                          header,
                                          Swing.staticToolbar(new Object[]{
                                              ActionBuilder.defaultRefreshAction((ObjectSetModel)set)
                                          }));
        top.setPreferredSize(new Dimension(26,26));
        selector=new TableSelector(jTable,
                                   Swing.borderVertical(2,
                                                        top,
                                                        new ObjectTransferBorder(new JScrollPane(jTable),allTransfers),
                                                        null),
                                   list,
                                   (ObjectSetModel)set
        );
        Messages.showTransferErrors(selector.getPane(),allTransfers);
        selector.setAutoSelectionEnabled(false);

        // Opens the execution dialog through the function built below, and is enabled only while a
        // file is selected.
        final Action action_execute=new GenericAction(Language.getText("files.execute-title"),
                new Property("ShortDescription", Language.getText("files.execute-description")),
                new Property("MenuItemIcon", ResourceManager.getIcon("cool/pages.gif")),
                new Property("SmallIcon", ResourceManager.getIcon("cool/pages.gif")),
                createVersionFileExecutionFunction(selector, environment));
        ActionBuilder.enableWhenItemSelected(selector,action_execute);

        // In read-only mode only execute is offered; add and delete are built only for a writable
        // environment.
        if (!environment.isReadonly()) {
          Action deleteAction=ActionBuilder.action_delete(
                  selector,
                  new Function(1) {
                      // Accepts either one id or a collection, taking only the first element of a
                      // collection. Any other argument, or an empty collection, leaves id null and
                      // drops nothing.
                      public Object invoke(Object arg0) {
                          try {
                            OmeaObjectId id=null;
                            if (arg0 instanceof OmeaObjectId ) {
                              id=(OmeaObjectId)arg0;
                            } else if (arg0 instanceof Collection) {
                              for (Iterator iterator=((Collection)arg0).iterator();iterator.hasNext();) {
                                id=(OmeaObjectId)iterator.next();
                                break;
                              }
                            }
                            if (id!=null) ((Session)environment.getSession()).dropVersionFile((Long)((SimplePool.Id)id).getKey());
                          }
                          catch (OmeaException ex) {
                              Messages.showErrorMessage(null,ex);
                          }
                          return null;
                      }
                  },
                  actionLocale()
          );

          // Add action bound to the version selector rather than the file table, and enabled only
          // while a version is selected. Its title and error title come from the files texts.
          final Action createAction= new TypeOmeaToSessionProcedure.AbstractVersioningAction(
                  Language.getText("generics.add"),
                  new Property("ShortDescription",Language.getText("files.create.title")),
                  new Property("MenuItemIcon", ResourceManager.getIcon("cool/plus.gif")),
                  new Property("SmallIcon", ResourceManager.getIcon("cool/plus.gif")),
                  versionSelector) {
            protected String actionTitle() {
              return Language.getText("files.create.title");
            }

            protected String actionErrorTitle() {
              return Language.getText("files.create.error-title");
            }
          };
          ActionBuilder.enableWhenItemSelected(versionSelector,createAction);

          top.add(Swing.staticToolbar(new Object[]{createAction,deleteAction,action_execute}),BorderLayout.WEST);
        } else {
          top.add(Swing.staticToolbar(new Object[]{action_execute}),BorderLayout.WEST);
        }
        return selector;
    }

    public Selector createSelectionPane(Selector versionSelector) {
        return createFilteredListSelector(versionSelector);
    }

    private ActionLocale actionLocale=null;

    /**
     * Created on first use, when the delete action is built, and then reused.
     */
    private ActionLocale actionLocale() {
        if (actionLocale==null) actionLocale=new DefaultActionLocale(TYPE);
        return actionLocale;
    }

  /**
   * Hands the popup manager a reflective factory for the nested frame class, with the selector
   * pane, the environment and the selector as constructor arguments. The returned function pops
   * the window up only while an item is selected, so a call with nothing selected does nothing.
   */
  public static Function createVersionFileExecutionFunction(Selector selector, VersionerEnvironment environment) {
    final WindowPopupProxy popupProxy=WindowPopupManager.reuseOneWindow(Dynamic.
        factory("solvitix.types.VersionFiles$VersionFileExecutionFrame",
                Frame.class,
                new Object[]{selector.getPane(), environment, selector}));
    return new Function(0) {
      public Object invoke() {
        if (selector.getSelectedItem()!=null) popupProxy.popupWindow();
        return null;
      }
    };
  }

  /**
   * Modal dialog of yes/no execution options. canShowFrame captures the selected file and resets
   * every option; performAction turns the ticked options into ids and runs the file in the
   * background.
   */
  public static class VersionFileExecutionFrame extends StandardFormFrame {
    final VersionerEnvironment environment;
    final Selector selector;
    /**
     * File captured when the dialog is shown. performAction reads this value, so the file run is
     * the one selected at opening, not at confirmation.
     */
    OmeaObjectId selected=null;

    public VersionFileExecutionFrame(Component parent, VersionerEnvironment environment, Selector selector) {
      super(Language.getText("files.execution-frame.title"), 75);
      this.environment=environment;
      this.selector=selector;
      setModal(true);
      setParentFrameFromComponent(parent);
      setupFrame();
      pack();
      if (parent.getParent() instanceof JViewport) parent=parent.getParent();
      GUIUtils.centerOn(this, parent);
    }

    protected Form createForm() {
      StandardForm form=new StandardForm();
      form.addYesNoField("delete-all", Language.getText("files.execution-frame.delete-all"));
      form.setFieldToolTipText("delete-all", Language.getText("files.execution-frame.delete-all-tooltip"));
      form.addBevelSeparator();
      form.addYesNoField("ignore-media", Language.getText("files.execution-frame.ignore-media"));
      form.addYesNoField("ignore-privs", Language.getText("files.execution-frame.ignore-privs"));
      form.addYesNoField("ignore-roles", Language.getText("files.execution-frame.ignore-roles"));
      form.addYesNoField("ignore-tasks", Language.getText("files.execution-frame.ignore-tasks"));
      form.addYesNoField("ignore-params", Language.getText("files.execution-frame.ignore-params"));
      form.addBevelSeparator();
      form.addFormListener(new FormListener() {
        public void fieldAdded(FormEvent e) {
        }
        // ignore-roles is editable only while ignore-privs is exactly FALSE. This check runs on
        // every data change, not only on user edits.
        public void dataChanged(FormEvent e) {
          form.setFieldEditable("ignore-roles", Boolean.FALSE.equals(form.getField("ignore-privs")));
          if (!e.isUserAction()) return;
          // Only a user edit forces ignore-roles on. Ticking ignore-privs sets ignore-roles TRUE
          // and locks it; unticking ignore-privs unlocks ignore-roles but leaves it TRUE.
          if (Boolean.TRUE.equals(form.getField("ignore-privs"))) {
            form.setField("ignore-roles", Boolean.TRUE);
          }
        }
      });
      return form;
    }

    protected boolean performAction() {
      // The option ids are the ids of the fields whose value is TRUE. For example, ticking
      // delete-all and ignore-tasks gives delete-all and ignore-tasks.
      final ArrayList<String> options=new ArrayList<String>(5);
      for (String fieldId : getForm().getFields()) {
        if (Boolean.TRUE.equals(getForm().getField(fieldId))) {
          options.add(fieldId);
        }
      }
      // The selected id is read here, before the task starts, so reopening the dialog on another
      // file cannot change the file executed.
      final Long versionFile=(Long)((SimplePool.Id)selected).getKey();
      // The session call runs off the calling thread and the dialog returns true at once, so
      // success or failure never reaches it. An OmeaException is only logged at SEVERE.
      Threads.startAsynchronous(false, new Runnable() {
        public void run() {
          final String[] _options=options.toArray(new String[options.size()]);
          try {
            // A read-only environment runs executeSourceVersionFile and a writable one runs
            // executeVersionFile, both with the same key and options.
            if (environment.isReadonly()) {
              ((Session)environment.getSession()).
                  executeSourceVersionFile(versionFile, _options);
            } else {
              ((Session)environment.getSession()).
                  executeVersionFile(versionFile, _options);
            }
          } catch (OmeaException e) {
            DesignerLogger.getLogger("solvitix.services.versioner").log(Level.SEVERE, "cannot-execute-version", e);
          }
        }
      });
      return true;
    }

    @Override
    protected boolean canShowFrame() {
      if (!super.canShowFrame()) return false;
      // The current selection is stored for performAction; with nothing selected, the dialog is
      // not shown.
      selected=(OmeaObjectId)selector.getSelectedItem();
      if (selected==null) return false;
      try {
        // Fetching the object from the context checks that it can still be loaded. If that throws,
        // the error is shown and the dialog stays closed.
        environment.context().get(selected);
        // All six options are reset to FALSE on every showing, so ticks from an earlier run are
        // not carried over.
        getForm().setField("delete-all", Boolean.FALSE);
        getForm().setField("ignore-media", Boolean.FALSE);
        getForm().setField("ignore-privs", Boolean.FALSE);
        getForm().setField("ignore-roles", Boolean.FALSE);
        getForm().setField("ignore-tasks", Boolean.FALSE);
        getForm().setField("ignore-params", Boolean.FALSE);
        return true;
      } catch (OmeaException e) {
        Messages.showErrorMessage(null,e);
        return false;
      }
    }
  }
}
