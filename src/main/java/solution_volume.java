/*
 * Runs one grid agent whose state lives in named float properties. tasks checks the concentration
 * gaps, the side counts and the pending addVolume amounts, then posts one action name through
 * make. on routes each name to its dac_ method. Those methods check cells with see, call change,
 * toggle the Lleft_corner or Rright_corner flag between 0 and 1, and for add and remove step
 * addVolumeLeft or addVolumeRight by one. Every method is synchronized on the agent, so on one
 * instance no two of them run at once.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class solution_volume extends ActiveAgent {
	/**
	 * Builds an agent at row 0, column 0 with no sheet; the other constructor places it at a given
	 * row and column on a given sheet.
	 */
	public solution_volume() {
		super(0, 0, null);
	}

	public solution_volume(int row, int column, Agentsheet agentsheet) {
		super(row, column, agentsheet);
	}

	/**
	 * The else-if chain posts at most one action per call and tries both balance rules before any
	 * add or remove. Each balance rule needs the two concentration gaps on opposite sides of
	 * ±0.004 and the two side counts tested against 2335 and 320. The left rule is the right rule
	 * with the sides swapped.
	 */
	public synchronized void tasks() {
		if ((test(getProperty("Left_Conc") - getProperty("Total_Conc"), (byte)4, -.004f ))
				   
			&& (test(getProperty("Right_Conc") - getProperty("Total_Conc"), (byte)2, .004f ))
			&&
				   (test(getProperty("Volume_right_count"), (byte)4, 2335 ))
					&&(test(getProperty("Volume_left_count"), (byte)2, 320 ))
				   )
		{
			
			make((byte)4, "balanceright");
		}

		else
		  if ((test(getProperty("Right_Conc") - getProperty("Total_Conc"), (byte)4, -.004f ))
				   
			&& (test(getProperty("Left_Conc") - getProperty("Total_Conc"), (byte)2, .004f ))
			&&
				   (test(getProperty("Volume_left_count"), (byte)4, 2335 ))
					&&(test(getProperty("Volume_right_count"), (byte)2, 320 ))
				   )
		{
			
			make((byte)4, "balanceleft");
		}	
		
		else
			
		if ((test(getProperty("addVolumeLeft"), (byte)2, 0))&& (test(getProperty("Volume_left_count"), (byte)4, 2335 ))
				   
		)
			 {
		// Reached only when neither balance rule holds. Add and remove are chosen by testing the
		// same addVolumeLeft property against 0 with operator codes 2 and 4. The add action lowers
		// that property and the remove action raises it.
		make((byte)4, "addliquidleft");
			 }	
		
		else
			if ((test(getProperty("addVolumeRight"), (byte)2, 0))&& (test(getProperty("Volume_right_count"), (byte)4, 2335 ))
					   
			)
				 {
			make((byte)4, "addliquidright");
				 }			
		
		else
				if ((test(getProperty("addVolumeLeft"), (byte)4, 0))&& (test(getProperty("Volume_left_count"), (byte)2, 320 ))
					   
				)
					 {
				make((byte)4, "removeliquidleft");
					 }	
					
		else
					if ((test(getProperty("addVolumeRight"), (byte)4, 0))&& (test(getProperty("Volume_right_count"), (byte)2, 320 ))
						   
					)
						 {
					make((byte)4, "removeliquidright");
		}		
		
	}

	/**
	 * Its first three branches match dac_addliquidleft and its last four match
	 * dac_removeliquidright. Here neither addVolume property changes, and the last four fire only
	 * when percent_chance(68) passes.
	 */
	public synchronized void dac_balanceleft() {
		if(see((byte)4,9)
				&& see((byte)5,0)
				&& see((byte)3,7)
				&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0)) 
				{
			// Setting the flag to 1 decides which branch can fire on the next call: the first two
			// branches test Lleft_corner against 0, and the third tests it against 1 and resets
			// it.
			change((byte)4, 7);
			set("@Lleft_corner", (float)1);
			
		} 
		else 
			if(see((byte)4,9)
					&& see((byte)3,7) 
					&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0))
			{	
			change((byte)4,7);
			set("@Lleft_corner",(float)0);
			
		}
		else if(see((byte)4,9)
				&& see((byte)3,0) 
				&& see((byte)7,7) 
				&& test((float)getProperty("Lleft_corner"), (byte)1, (float)1)) 
		{
			// Clears the flag set by the first branch, so the left checks alternate between the
			// first and third patterns.
			change((byte)4, 7);
			set("@Lleft_corner", (float)0);
		}

		else 
		if(see((byte)4,8)
				&& see((byte)3,0)
				&& see((byte)5,9) 
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)0)
				&& percent_chance((float)68) ) {
			
			// From here on, the branches use a separate Rright_corner flag, and percent_chance(68)
			// means a branch may not fire even when its see checks all match.
			change((byte)4, 9);
			set("@Rright_corner", (float)1);
		} 
		else if(see((byte)4,8)
				&& see((byte)3,8)
				&& see((byte)5,9)
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)0)
				&& percent_chance((float)68)) 
		{
			change((byte)4, 9);
			set("@Rright_corner", (float)0);
		} 
		
		else
		if(see((byte)4,8)
				&& see((byte)5,0)
				&& see((byte)1,9) 
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)1)
				&& percent_chance((float)68)) {
			change((byte)4, 9);
			set("@Rright_corner",(float) 0);
		} else if(see((byte)4,8)
				&& see((byte)5,0) 
				&& see((byte)1,0) 
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)1)
				&& percent_chance((float)68)) 
		{
			change((byte)4, 9);
			set("@Rright_corner", (float)0);
		}

	}

	
	/**
	 * Mirror of dac_balanceleft with the sides swapped: the first three branches use 8 and
	 * Rright_corner, and the last four use Lleft_corner under the same 68 percent gate.
	 */
	public synchronized void dac_balanceright()
	{
		if(see((byte)4,9)
				&& see((byte)5,0) 
				&& see((byte)3,8) 
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)0)) 
		{
			change((byte)4, 8);
			set("@Rright_corner",(float) 1);
		} else if(see((byte)4,9) 
				&& see((byte)3,8) 
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)0)) 
		{
			change((byte)4,8);
		}

		else 
			if(see((byte)4,9) 
				&& see((byte)3,0) 
				&& see((byte)7,8) 
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)1)) {
			change((byte)4, 8);
			set("@Rright_corner", (float)0);		
		}
			
		
		else
		
			if(see((byte)4,7) 
				&& see((byte)3,0)
				&& see((byte)5,9) 
				&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0)
				&& percent_chance((float)68) ) {
			
		change((byte)4, 9);
		set("@Lleft_corner", (float)1);
		} else 
		
			if(see((byte)4,7) 
				&& see((byte)3,7) 
				&& see((byte)5,9)				
				&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0)
				&& percent_chance((float)68)) 
		{
		change((byte)4, 9);
		set("@Lleft_corner", (float)0);
			} 
			else
		if(see((byte)4,7) 
			&& see((byte)5,0) 
			&& see((byte)1,9)                  
			&& test((float)getProperty("Lleft_corner"), (byte)1, (float)1)
			&& percent_chance((float)68)) {
		change((byte)4, 9);
		set("@Lleft_corner", (float)0);
		} else if(see((byte)4,7) 
				&& see((byte)5,0) 
				&& see((byte)1,0)
				&& test((float)getProperty("Lleft_corner"), (byte)1, (float)1)
				&& percent_chance((float)68)) 
		{
			change((byte)4, 9);
			set("@Lleft_corner",  (float)0);
		}

	}

	
	
	 /**
	  * Uses the same three branches as the start of dac_balanceleft but with no chance gate. Each
	  * branch that fires lowers addVolumeLeft by one, computed in double and cast to float, so 3
	  * becomes 2.0.
	  */
	 public synchronized void dac_addliquidleft()
	 {
			if(see((byte)4,9)
					&& see((byte)5,0) 
					&& see((byte)3,7) 
					&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0)) 
			{
				change((byte)4, 7);
				set("@Lleft_corner", (float)1);
				set("@addVolumeLeft", (float)(getProperty("addVolumeLeft") - 1.0));
				
				
			} 
			else 
			if(see((byte)4,9)
						&& see((byte)3,7) 
						&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0))
				{	
						
				change((byte)4, 7);
				set("@addVolumeLeft", (float)(getProperty("addVolumeLeft") - 1.0));		
				set("@Lleft_corner",(float) 0);

					
			}
				else if(see((byte)4,9)
							&& see((byte)3,0) 
							&& see((byte)7,7) 
							&& test((float)getProperty("Lleft_corner"), (byte)1, (float)1)) 
						{
								
						change((byte)4, 7);
						set("@Lleft_corner", (float)0);
						set("@addVolumeLeft", (float)(getProperty("addVolumeLeft") - 1.0));		
						
				} 			
		 
	 }	
	 
	 
	 /**
	  * Right-side form of dac_addliquidleft, using 8 and Rright_corner. Each branch that fires
	  * lowers addVolumeRight by one.
	  */
	 public synchronized void dac_addliquidright()
	 {
				if(see((byte)4,9)
						&& see((byte)5,0) 
						&& see((byte)3,8) 
						&& test((float)getProperty("Rright_corner"), (byte)1, (float)0)) 
				{
					change((byte)4, 8);
					set("@Rright_corner", (float)1); 
					set("@addVolumeRight", (float)(getProperty("addVolumeRight") - 1.0));				
					
				} 
				else 
						if(see((byte)4,9)
							&& see((byte)3,8) 
							&& test((float)getProperty("Rright_corner"), (byte)1, (float)0))
					{	
							
						change((byte)4, 8);
						set("@addVolumeRight", (float)(getProperty("addVolumeRight") - 1.0));	
					
				}
					else if(see((byte)4,9)
								&& see((byte)3,0) 
								&& see((byte)7,8) 
								&& test((float)getProperty("Rright_corner"), (byte)1, (float)1)) 
					{
								change((byte)4, 8);
								set("@Rright_corner", (float)0);
								set("@addVolumeRight", (float)(getProperty("addVolumeRight") - 1.0));	
				
					}
			
		 }	

		
	 
	 /**
	  * Each branch calls change with 9 and raises addVolumeLeft by one, so -2 becomes -1.0. This
	  * is the opposite step to dac_addliquidleft.
	  */
	 public synchronized void dac_removeliquidleft()
	 {
				
				
				if(see((byte)4,7)
						&& see((byte)3,0) 
						&& see((byte)5,9) 
						&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0)) 
				{
					change((byte)4, 9);
					set("@addVolumeLeft", (float)(getProperty("addVolumeLeft") + 1.0));
					set("@Lleft_corner", (float)1);	
					
				} 

				else 
				if(see((byte)4,7)
						&& see((byte)3,7) 
						&& see((byte)5,9) 
						&& test((float)getProperty("Lleft_corner"), (byte)1, (float)0))
				{
					change((byte)4, 9);
					set("@addVolumeLeft", (float)(getProperty("addVolumeLeft") + 1.0));
					set("@Lleft_corner", (float)0);
					
				} 
				else if(see((byte)4,7)
								&& see((byte)5,0) 
								&& see((byte)1,9) 
								&& test((float)getProperty("Lleft_corner"), (byte)1, (float)1)) 
				{
						change((byte)4, 9);
						set("@addVolumeLeft", (float)(getProperty("addVolumeLeft") + 1.0));
						set("@Lleft_corner", (float)0);
				
				
				} 
				

				else if(see((byte)4,7) 
				&& see((byte)5,0) 
				&& see((byte)1,0) 
				&& test((float)getProperty("Lleft_corner"), (byte)1, (float)1)) 
		{
				change((byte)4, 9);
				set("@addVolumeLeft", (float)(getProperty("addVolumeLeft") + 1.0));
				set("@Lleft_corner", (float)0);
		}

		 
	 }	
		
	 
	 /**
	  * Right-side form of dac_removeliquidleft, using 8 and Rright_corner. Each branch that fires
	  * raises addVolumeRight by one.
	  */
	 public synchronized void dac_removeliquidright()
	 {

			if(see((byte)4,8)
					&& see((byte)3,0) 
					&& see((byte)5,9) 
					&& test((float)getProperty("Rright_corner"), (byte)1, (float)0)) 
			{
				change((byte)4, 9);
				set("@addVolumeRight", (float)(getProperty("addVolumeRight") + 1.0));	
				set("@Rright_corner", (float)1);
		
				
			} 
			else if(see((byte)4,8)
					&& see((byte)3,8) 
					&& see((byte)5,9) 
					&& test((float)getProperty("Rright_corner"), (byte)1, (float)0)) 
			{
							change((byte)4, 9);
							set("@addVolumeRight", (float)(getProperty("addVolumeRight") + 1.0));	
							set("@Rright_corner", (float)0);
					
						
			} 
			else if(see((byte)4,8)
						&& see((byte)5,0) 
							&& see((byte)1,9) 
							&& test((float)getProperty("Rright_corner"), (byte)1, (float)1)) {
						change((byte)4, 9);
						set("@addVolumeRight", (float)(getProperty("addVolumeRight") + 1.0));	
						set("@Rright_corner", (float)0);

		
					} 
			else if(see((byte)4,8)
				&& see((byte)5,0) 
				&& see((byte)1,0) 
				&& test((float)getProperty("Rright_corner"), (byte)1, (float)1)) {
				
				change((byte)4, 9);
				set("@addVolumeRight", (float)(getProperty("addVolumeRight") + 1.0));	
				set("@Rright_corner", (float)0);
		}

	 }	
	 

		/**
		 * Moves at most one count per call. The check for 7 wins if both checks match, and nothing
		 * changes if neither does. This supplies the Volume counts that tasks compares with 320
		 * and 2335.
		 */
		public synchronized void dac_tally()
		 {
		     if(see((byte)4,7))
		     	set("@Volume_left_count", (float)(getProperty("Volume_left_count") + 1.0));
		     
		     else if(see((byte)4,8))
			     	set("@Volume_right_count", (float)(getProperty("Volume_right_count") + 1.0));
			     
		}

	/**
	 * compareTo == 0 means an exact, case-sensitive string match. A null action throws
	 * NullPointerException, and any name not listed here is passed to the inherited handler.
	 */
	public synchronized void on(String action) {
		if (action.compareTo("balanceright") == 0) {
			dac_balanceright();
		} else if (action.compareTo("balanceleft") == 0) {
			dac_balanceleft();
		}
		
		else if (action.compareTo("tally") == 0) {
			dac_tally();
		}
		else if (action.compareTo("removeliquidleft") == 0) {
			dac_removeliquidleft();
		}

		
		else if (action.compareTo("addliquidright") == 0) {
			dac_addliquidright();
		}
		
		else if (action.compareTo("addliquidleft") == 0) {
			dac_addliquidleft();
		}		
		
		else if (action.compareTo("removeliquidright") == 0) {
			dac_removeliquidright();		
		}else if (action.compareTo("tasks") == 0) {
			// Lets the decision step be started by name, the same way as the actions it posts.
			tasks();			
		}
		
		else {
			super.on(action);
		}
	}
}
