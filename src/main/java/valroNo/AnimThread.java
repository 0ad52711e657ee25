/*
 * Repaints the terrain panel about every 75 ms while the in-game map is hidden and the game is not
 * paused. Once the player is dead, each frame increments compteurRIP, so repainting stops after 20
 * frames.
 */
package valroNo;

class AnimThread extends Thread
{
	TerrainPanel panel;

	public AnimThread(TerrainPanel a_panel)
	{
		panel=a_panel;
	}

	@Override
	public void run()
	{
		while(true)
		{
			try
			{
				// respect PAUSE from exterior
				// respect compteurRIP < valeur
				if((!panel.getLeJeu().monde.jeuPan.mapInGamePan.isVisible()) && (!panel.getLeJeu().pause) && (panel.getLeJeu().monde.perso.compteurRIP < 20l) )
				{
					panel.repaint();
					if(panel.getLeJeu().monde.perso.getMort())
					{
						panel.getLeJeu().monde.perso.compteurRIP++;
					}

				}

				sleep(75);
			}
			catch(Exception ex)
			{}
		}
	}
}
