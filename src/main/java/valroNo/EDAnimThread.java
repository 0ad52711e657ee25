package valroNo;

/**
 * Asks the editor's map view for a repaint about every 75 ms. The editor calls no repaint itself,
 * so every change on the map, and the drag rectangle, is shown by this loop. The thread is a daemon
 * so that it does not keep the program alive once the editor window is gone.
 */
class EDAnimThread extends Thread
{
	EDTerrain panel;

	public EDAnimThread(EDTerrain a_panel)
	{
		panel=a_panel;
		// Must be called before start(); Thread refuses to change daemon status once started.
		setDaemon(true);
	}

	@Override
	public void run()
	{
		// This loop never ends; any exception is ignored and the loop goes on.
		while(true)
		{
			try
			{
				panel.repaint();
				sleep(75);
			}
			catch(Exception ex)
			{}
		}
	}
}
