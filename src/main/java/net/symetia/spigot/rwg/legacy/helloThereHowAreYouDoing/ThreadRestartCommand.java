/*
 * Subcommand aliased threading and gated by CMD_THREAD that restarts the AsyncTasks pool on the
 * calling thread; it takes no arguments and offers no tab completions.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

public class ThreadRestartCommand extends SubCommand {

	@Override
	public void setup() {
		setPermissions(new RwgPermission[] { RwgPermission.CMD_THREAD });
		setAliases(new String[] { "threading" });
		setUsage("");
		setAsync(false);
		setDescription("Restarts the Threadpool");
	}

	@Override
	public void reset() {
	}

	@Override
	public List<String> tabComplete(CommandSource sender, CommandArguments context) {
		return new ArrayList<>();
	}

	@Override
	public void execute(CommandSource sender, CommandArguments context) {
		sender.storefront("&eRestarting ThreadPool...");
		try {
			// stop comes before start on the same instance. Any Throwable from either is logged
			// and reported, and the success message is skipped.
			AsyncTasks.INSTANCE.stop();
			AsyncTasks.INSTANCE.start();
		} catch (final Throwable throwable) {
			context.getGenerator().getLogger().log(throwable);
			sender.storefront("&cError while restarting the ThreadPool!");
			return;
		}
		sender.storefront("&aThreadPool restarted successfully");
	}

}
