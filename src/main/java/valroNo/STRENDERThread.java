/*
 * Repaints the given panel every 75 ms without end, restarting the loop after any exception.
 */
package valroNo;

class STRENDERThread extends Thread
{
	
	StrategicTerrainPanel panel;

	public STRENDERThread (StrategicTerrainPanel terrainPanel)
	{
		panel = terrainPanel;
	}

	@Override
	public void run()
	{

	while (true)
	{

	try
	{
		while (true)
		{
		panel.repaint();
		sleep(75);
		}
	 }

	catch(Exception ex){}

	  }
	}
		
}
