package valroNo;

/**
 * Asks the equipment panel for a repaint about every 75 ms, for the whole life of the program,
 * except while another panel is drawn over it.
 */
class AnimThreadEquip extends Thread
{
	EquipementPanel panel;

	public AnimThreadEquip(EquipementPanel a_panel)
	{
		panel=a_panel;
	}

	@Override
	public void run()
	{
		// This loop never ends. Any exception is swallowed and the loop goes on at the next turn.
		while(true)
		{
			try
			{
				// respect pauseEquipAffich (selector, look or shortcuts panel on top) and the
				// in-game map, which both cover the equipment panel
				if((!panel.getLeJeu().pauseEquipAffich) && (!panel.getLeJeu().monde.jeuPan.mapInGamePan.isVisible()))
				{
					panel.repaint();
				}
				sleep(75);
			}
			catch(Exception ex)
			{}
		}
	}
}
