/*
 * Serializable holder of the 100x100 square grid that the editor saves and loads as one object.
 */
package valroNo;

import java.io.Serializable;

public class StrategicalMap implements Serializable
{
Natural_Cultural_StrategicalSquare ncss[][] = new Natural_Cultural_StrategicalSquare[100][100];

public StrategicalMap()
	{

	}

}
