/*
 * Holds the strategic editor's tool column on a null layout. It has coordinate labels, name and
 * coast fields, a size field, the legend, radio groups for the natural type (0-7) and the cultural
 * type (0-4), and four independent paint-mode checkboxes. Button clicks go through
 * actionPerformed: they write names or a coast orientation into the selected square mapLOCALE, or
 * recompute coast orientation over the whole of sed.sMap. itemStateChanged keeps the paint modes
 * consistent: coast painting excludes nature, culture and fill, and fill needs nature.
 */
package valroNo;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StrategicToolsPanel extends JPanel implements ActionListener, ItemListener
{

JButton randomBtn = new JButton("Random");
JButton nomsBtn = new JButton("Save Name");
JButton coastBtn = new JButton("Sv.Coast");
JButton recalc_coastBtn = new JButton("Recalculate Coasts");  

JLabel xCoordLabel = new JLabel("X");
JLabel yCoordLabel = new JLabel("Y");
JLabel xCoordVal = new JLabel("0");
JLabel yCoordVal = new JLabel("0");

JLabel coastLabel = new JLabel("Coast Orientation");
JTextField coastVal = new JTextField("0"); 

JTextField nomNCSS_TXT = new JTextField("");
JTextField nomNCSSE_TXT = new JTextField("");

JLabel nomNCSS_L = new JLabel("Nom");
JLabel nomNCSSE_L = new JLabel("Name");
JLabel toolSize	= new JLabel("Size");
JTextField toolSizeVal = new JTextField("1");
LegendPanel lp ;

/**
 * Only one natural-type box can be checked at a time, and chkUnknown starts selected. The digit
 * labels match the naturalType values that reorientCoast tests: "5" is coast and "6" is sea.
 */
CheckboxGroup chkGroup = new CheckboxGroup();

Checkbox chkUnknown = new Checkbox("0",chkGroup, true);
Checkbox chkPlain = new Checkbox("1",chkGroup, false);
Checkbox chkForest = new Checkbox("2",chkGroup, false);
Checkbox chkMountain = new Checkbox("3",chkGroup, false);
Checkbox chkDesert = new Checkbox("4",chkGroup, false);
Checkbox chkCoast = new Checkbox("5",chkGroup, false);
Checkbox chkSea = new Checkbox("6",chkGroup, false);
Checkbox chkSwamp = new Checkbox("7",chkGroup, false);





/**
 * Second radio group, for the cultural type, with wilderness "0" selected at start.
 */
CheckboxGroup chkGroup2 = new CheckboxGroup();

Checkbox chkWilderness = new Checkbox("0", chkGroup2, true);
Checkbox chkVillage = new Checkbox("1", chkGroup2, false);
Checkbox chkCity = new Checkbox("2", chkGroup2, false);
Checkbox chkRuin = new Checkbox("3", chkGroup2, false);
Checkbox chkFields = new Checkbox("4", chkGroup2, false);

/**
 * A null group makes these four boxes independent, so only itemStateChanged keeps them consistent
 * with each other.
 */
Checkbox chkNAT = new Checkbox("Paint Nature",null, true);
Checkbox chkCULT = new Checkbox("Paint Culture",null, false);

Checkbox chk_Paint_COAST = new Checkbox("Paint Coast",null, false);
Checkbox chk_FILL = new Checkbox("Drag & Fill",null, false);

Strategic_Editor sed;
/**
 * Square set by a right click on the map view; it stays null until then, so Save Name and
 * Sv.Coast fail before one.
 */
Natural_Cultural_StrategicalSquare mapLOCALE;

	public StrategicToolsPanel(Strategic_Editor se)
	{
	// With a null layout a child shows only with the size given by its setBounds call, so every
	// component added below needs one.
	setLayout(null);
	
	sed = se;

	randomBtn.setBounds(80,5,100,20);
	this.add(randomBtn);
	randomBtn.addActionListener(this);
	
	coastBtn.setBounds(105,565,90,20);
	this.add(coastBtn);
	coastBtn.addActionListener(this);
	
	lp = new LegendPanel(se);

	xCoordLabel.setBounds(5,5,30,20);
	yCoordLabel.setBounds(5,25,30,20);
	this.add(xCoordLabel);
	this.add(yCoordLabel);
	xCoordVal.setBounds(35,5,50,20);
	yCoordVal.setBounds(35,25,50,20);
	this.add(xCoordVal);
	this.add(yCoordVal);

	nomNCSS_L.setBounds(5,50,40,20);
	nomNCSSE_L.setBounds(5,75,40,20);
	this.add(nomNCSS_L);
	this.add(nomNCSSE_L);

	nomNCSS_TXT.setBounds(50,50,140,20);
	nomNCSSE_TXT.setBounds(50,75,140,20);
	this.add(nomNCSS_TXT);
	this.add(nomNCSSE_TXT);

	nomsBtn.setBounds(5,100,100,20);
	this.add(nomsBtn);
	nomsBtn.addActionListener(this);

	coastLabel.setBounds(5,540,100,20);
	coastVal.setBounds(150,540,30,20);
	this.add(coastLabel);
	this.add(coastVal);
	
	chk_Paint_COAST.setBounds(5,560,100,20);
	this.add(chk_Paint_COAST);
	chk_Paint_COAST.addItemListener(this);
	
	chk_FILL.setBounds(5,580,100,20);
	this.add(chk_FILL);
	chk_FILL.addItemListener(this);
	
	recalc_coastBtn.setBounds(5,605,175,20);
	this.add(recalc_coastBtn);
	recalc_coastBtn.addActionListener(this);
	
	
	toolSize.setBounds(5, 125, 100, 20);
	toolSizeVal.setBounds(150, 125, 30, 20);
	this.add(toolSize);
	this.add(toolSizeVal);
	// The legend covers x 5-105 and y 150-490, and the radio boxes sit at x 110, 25 px apart,
	// beside its entries.
	lp.setBounds(5, 150, 100, 340); 
	this.add(lp);


	chkUnknown.setBounds(110, 175, 30, 20);
	chkPlain.setBounds(110, 200, 30, 20);
	chkForest.setBounds(110, 225, 30, 20);
	chkMountain.setBounds(110, 250, 30, 20);
	chkDesert.setBounds(110, 275, 30, 20);
	chkCoast.setBounds(110, 300, 30, 20);
	chkSea.setBounds(110, 325, 30, 20);
	chkSwamp.setBounds(110, 350, 30, 20);
	
	this.add(chkUnknown);
	this.add(chkPlain);
	this.add(chkForest);
	this.add(chkMountain);
	this.add(chkDesert);
	this.add(chkCoast);
	this.add(chkSea);
	this.add(chkSwamp);

	chkWilderness.setBounds(110, 370, 30, 20);
	chkVillage.setBounds(110, 395, 30, 20);
	chkCity.setBounds(110, 420, 30, 20);
	chkRuin.setBounds(110, 445, 30, 20);
	chkFields.setBounds(110, 470, 30, 20);

	this.add(chkWilderness);
	this.add(chkVillage);
	this.add(chkCity);
	this.add(chkRuin);
	this.add(chkFields);

	chkNAT.setBounds(10, 495, 100, 20);
	chkCULT.setBounds(10, 520, 100, 20);

	chkNAT.addItemListener(this);
	chkCULT.addItemListener(this);


	this.add(chkNAT);
	this.add(chkCULT);

	this.setBackground(Color.gray);

	}
	
	
	/**
	 * The source is tested in separate ifs, and each component is a distinct object, so only one
	 * branch runs per click.
	 */
	public void actionPerformed(ActionEvent e)
	{ 
	Object source = e.getSource();
        
	
        if ( source == recalc_coastBtn )
	{
	reorientCoast();
	}
	
        if ( source == coastBtn)
	{
	// A blank or non-numeric field makes parseInt throw NumberFormatException here, and the square
	// keeps its old orientation.
	mapLOCALE.setCoastOrientation(Integer.parseInt(coastVal.getText()));

	}

        
	if ( source == randomBtn)
	{
	// Random only prints a message.
	System.out.println("RANDOM WORLD UNDER CONSTRUCTION");
	}

        if ( source == nomsBtn )
	{
	// Both fields are copied as they are, empty strings included.
	mapLOCALE.mapName = nomNCSS_TXT.getText();
	mapLOCALE.mapNameE = nomNCSSE_TXT.getText();
	
	
	}
	}

/**
 * For every coast square (type 5), looks at its eight neighbours for sea (type 6) and stores one
 * orientation digit, then resets the square's names from its types. The loop has its own square
 * variable, so mapLOCALE stays the square selected in the view.
 */
public void reorientCoast()
{
// The flag digits follow a numeric keypad, with x as the column and y growing downward: b7 is
// (x-1,y-1), b8 is (x,y-1), b2 is (x,y+1) and b3 is (x+1,y+1).
boolean b1 = false;
boolean b2 = false;
boolean b3 = false;
boolean b4 = false;
boolean b6 = false;
boolean b7 = false;
boolean b8 = false;
boolean b9 = false;




	// The loop and the neighbour checks are bounded by sed.mapSize, which must match the
	// 100x100 array in StrategicalMap.
	for (int x = 0; x < sed.mapSize ;x++)
		for (int y = 0; y < sed.mapSize ;y++) 
		{
		Natural_Cultural_StrategicalSquare mapLOCALE = sed.sMap.ncss[x][y];

			if(mapLOCALE.getNaturalType() == 5)
			{		
			// The flags are declared outside the loops, so they are cleared for each coast square;
			// otherwise sea seen next to an earlier square would carry over.
			b1 = false;
			b2 = false;
			b3 = false;
			b4 = false;
			b6 = false;
			b7 = false;
			b8 = false;
			b9 = false;

			// The tests on the shifted index keep edge squares inside the array, so a neighbour
			// off the map counts as not sea.
			if (x-1 >= 0 && x-1 < sed.mapSize && y-1 >=0 && y-1 < sed.mapSize && sed.sMap.ncss[x-1][y-1].getNaturalType() == 6)
			b7 = true;			
			if (x-1 >= 0 && x-1 < sed.mapSize && y >=0 && y < sed.mapSize && sed.sMap.ncss[x-1][y].getNaturalType() == 6)
			b4 = true;
			if (x-1 >= 0 && x-1 < sed.mapSize && y+1 >=0 && y+1 < sed.mapSize && sed.sMap.ncss[x-1][y+1].getNaturalType() == 6)
			b1 = true;
			
			if (x >= 0 && x < sed.mapSize && y-1 >=0 && y-1 < sed.mapSize && sed.sMap.ncss[x][y-1].getNaturalType() == 6)
			b8 = true;
			if (x >= 0 && x < sed.mapSize && y+1 >=0 && y+1 < sed.mapSize && sed.sMap.ncss[x][y+1].getNaturalType() == 6)
			b2 = true;


			if (x+1 >= 0 && x+1 < sed.mapSize && y-1 >=0 && y-1 < sed.mapSize && sed.sMap.ncss[x+1][y-1].getNaturalType() == 6)
			b9 = true;			
			if (x+1 >= 0 && x+1 < sed.mapSize && y >=0 && y < sed.mapSize && sed.sMap.ncss[x+1][y].getNaturalType() == 6)
			b6 = true;
			if (x+1 >= 0 && x+1 < sed.mapSize && y+1 >=0 && y+1 < sed.mapSize && sed.sMap.ncss[x+1][y+1].getNaturalType() == 6)
			b3 = true;


			// The orientation starts at 0, and each true flag in the order 4, 8, 6, 2 overwrites
			// it. Sea to the west and to the south therefore gives 2, and sea only on a diagonal
			// leaves 0.
			mapLOCALE.setCoastOrientation(0);
		
			if (b4)
			mapLOCALE.setCoastOrientation(4);
			if (b8)
			mapLOCALE.setCoastOrientation(8);
			if (b6)
			mapLOCALE.setCoastOrientation(6);
			if (b2)
			mapLOCALE.setCoastOrientation(2);
		
			// This replaces any names saved with Save Name by the names derived from the square's
			// types.
			mapLOCALE.mapName = TypesStratMap.getTypeMAPStr(mapLOCALE.getNaturalType(),mapLOCALE.getCulturalType());
			mapLOCALE.mapNameE = TypesStratMap.getTypeMAPStrE(mapLOCALE.getNaturalType(),mapLOCALE.getCulturalType());
			}


		}

}

/**
 * AWT Checkbox.setState does not fire ItemEvents, so the setState calls below do not come back
 * into this method.
 */
public void itemStateChanged(ItemEvent e)
{
	Object source = e.getSource();
	
	
		// Turning coast painting on clears nature, culture and fill. Turning it off changes
		// nothing else.
		if ( source == chk_Paint_COAST )
		{
		System.out.println("chk_Paint_COAST");
		
			if ( chk_Paint_COAST.getState() == true )
			{
				chkNAT.setState(false);
				chkCULT.setState(false);
				chk_FILL.setState(false);
			}
	
		}
		
		if ( source == chkNAT )
		{
		System.out.println("chkNAT");
		
			// Unchecking nature also unchecks fill, because fill is kept only together with nature
			// (see chk_FILL below).
			if ( chkNAT.getState() == false )
			{
			chk_FILL.setState(false);
			}

			chk_Paint_COAST.setState(false);

		}

		// Any change to culture, on or off, clears coast painting and fill.
		if ( source == chkCULT )
		{
		System.out.println("chkCULT");
		
		chk_Paint_COAST.setState(false);
		chk_FILL.setState(false);

		}
		
		
		if ( source == chk_FILL )
		{
		// Checking fill forces nature on. Either way, coast painting and culture are switched off.
		if ( chk_FILL.getState() )
		chkNAT.setState(true);	
		
		chk_Paint_COAST.setState(false);
		chkCULT.setState(false);	
		}
	
	}


}
