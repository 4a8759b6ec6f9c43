/*
 * Mirrors each call of the add-bonus-card view interface into a Moxy command. Every method works
 * the same way: it wraps its arguments in a ViewCommand, registers it with the shared command
 * queue through beforeApply, forwards the call to each attached view, and then calls afterApply.
 * The command's strategy decides what the queue keeps for views that attach later.
 * AddToEndSingleStrategy keeps the latest command per tag, so button and loading state can be
 * replayed. SkipStrategy keeps nothing, so close, result, toast and snackbar calls reach only the
 * views attached at that moment.
 */
package ru.rambler.buyticket.presentation.screens.addbonuscard;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class AddBonusCardViewState extends MvpViewState<AddBonusCardView> implements AddBonusCardView {

  /**
   * Replays close() on a view; because it uses SkipStrategy, it is not held for a view that
   * attaches later.
   */
  public class CloseCommand extends ViewCommand<AddBonusCardView> {

    CloseCommand() {
      super("close", SkipStrategy.class);
    }

    public void apply(AddBonusCardView view) {
      view.close();
    }
  }

  @Override
  public void close() {
    CloseCommand closeCommand = new CloseCommand();
    // beforeApply has to come before the early return below, so the queue handles the command by
    // its strategy even when no view is attached.
    this.mViewCommands.beforeApply(closeCommand);

    // With no attached view the method stops here and afterApply is not reached; a command kept by
    // beforeApply waits for the next view that attaches.
    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }
    for (AddBonusCardView view : this.mViews) {
      view.close();
    }
    // afterApply runs only after every attached view has handled the call.
    this.mViewCommands.afterApply(closeCommand);
  }

  /**
   * Carries the title and message so that the exact returnResult call can be repeated on a view.
   */
  public class SuccessCommand extends ViewCommand<AddBonusCardView> {
    public final String title;
    public final String message;

    SuccessCommand(String title, String message) {
      super("success", SkipStrategy.class);
      this.title = title;
      this.message = message;
    }

    public void apply(AddBonusCardView view) {
      view.returnResult(this.title, this.message);
    }
  }

  @Override
  public void returnResult(String title, String message) {
    SuccessCommand successCommand = new SuccessCommand(title, message);
    this.mViewCommands.beforeApply(successCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }
    for (AddBonusCardView view : this.mViews) {
      view.returnResult(title, message);
    }
    this.mViewCommands.afterApply(successCommand);
  }

  /**
   * Under AddToEndSingleStrategy only the newest command tagged enableAddButton stays queued. For
   * example, setAddButtonEnabled(false) followed by setAddButtonEnabled(true) leaves a single true
   * entry, which a view attaching afterwards receives.
   */
  public class EnableAddButtonCommand extends ViewCommand<AddBonusCardView> {
    public final boolean enabled;

    EnableAddButtonCommand(boolean enabled) {
      super("enableAddButton", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    public void apply(AddBonusCardView view) {
      view.setAddButtonEnabled(this.enabled);
    }
  }

  @Override
  public void setAddButtonEnabled(boolean enabled) {
    EnableAddButtonCommand enableAddButtonCommand = new EnableAddButtonCommand(enabled);
    this.mViewCommands.beforeApply(enableAddButtonCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }
    for (AddBonusCardView view : this.mViews) {
      view.setAddButtonEnabled(enabled);
    }
    this.mViewCommands.afterApply(enableAddButtonCommand);
  }

  /**
   * Follows the same single-entry rule under the tag showLoading, so a view that attaches during a
   * request gets the last loading flag.
   */
  public class ShowLoadingCommand extends ViewCommand<AddBonusCardView> {
    public final boolean loading;

    ShowLoadingCommand(boolean loading) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.loading = loading;
    }

    public void apply(AddBonusCardView view) {
      view.setLoading(this.loading);
    }
  }

  @Override
  public void setLoading(boolean loading) {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
    this.mViewCommands.beforeApply(showLoadingCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }
    for (AddBonusCardView view : this.mViews) {
      view.setLoading(loading);
    }
    this.mViewCommands.afterApply(showLoadingCommand);
  }

  /**
   * A toast reaches only the views attached when showToast is called; a view that attaches
   * afterwards never sees it.
   */
  public class ShowToastMessageCommand extends ViewCommand<AddBonusCardView> {
    public final String message;

    ShowToastMessageCommand(String message) {
      super("showToastMessage", SkipStrategy.class);
      this.message = message;
    }

    public void apply(AddBonusCardView view) {
      view.showToast(this.message);
    }
  }

  @Override
  public void showToast(String message) {
    ShowToastMessageCommand showToastMessageCommand = new ShowToastMessageCommand(message);
    this.mViewCommands.beforeApply(showToastMessageCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }
    for (AddBonusCardView view : this.mViews) {
      view.showToast(message);
    }
    this.mViewCommands.afterApply(showToastMessageCommand);
  }

  /**
   * Like the toast command, a snackbar message is delivered once to the views attached at call
   * time and is not replayed.
   */
  public class ShowSnackBarMessageCommand extends ViewCommand<AddBonusCardView> {
    public final String message;

    ShowSnackBarMessageCommand(String message) {
      super("showSnackBarMessage", SkipStrategy.class);
      this.message = message;
    }

    public void apply(AddBonusCardView view) {
      view.showSnackbar(this.message);
    }
  }

  @Override
  public void showSnackbar(String message) {
    ShowSnackBarMessageCommand showSnackBarMessageCommand = new ShowSnackBarMessageCommand(message);
    this.mViewCommands.beforeApply(showSnackBarMessageCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }
    for (AddBonusCardView view : this.mViews) {
      view.showSnackbar(message);
    }
    this.mViewCommands.afterApply(showSnackBarMessageCommand);
  }
}
