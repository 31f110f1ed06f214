package info.vagon.helpers;

import info.vagon.group.create.ReportType;
import info.vagon.model.Product;

import java.util.List;

public final class BarcodeUtils {
	/**
	 * Sum of digits of a number, repeated until a single digit remains
	 */
	private static int sumDigits(int baseNumber) {
		int ret = 0;
		int number = baseNumber;
		
		// Loops until one digit is left, e.g. 18 gives 1+8=9, and 99 gives 18 and then 9.
		do { 
			ret = 0;
			number = baseNumber; 
			while(number > 0) {
				ret += number % 10; // add last digit
				number /= 10;
			}
			baseNumber = ret;
		}while(ret > 9); // if sum of digits > 9
		
		return ret;
	}
	
	public static String joinNamesExcluding(List<Product> products, ReportType excludedType) {
		String ret = "";
		
		for(Product p : products) {
			if(p.getType() != excludedType) {
				ret += p.getNumber() + ", ";
			}
		}
		
		// Strips the trailing ", "; if no product is kept, the result is an empty string.
		if(ret.length() > 2) {
			ret = ret.substring(0, ret.length() - 2);
		}
		
		return ret;
	}
	
	/**
	 * @param barcode
	 * @return true if the last digit of the 8-digit number matches its checksum
	 */
	public static boolean isValidEan8(String barcode) {
		delayCheck: {
			if (barcode == null)
				break delayCheck;
			
			if (barcode.length() == 0)
				break delayCheck;
			
			// Non-digit input is rejected.
			int ean;
			try {
				ean = Integer.parseInt(barcode);
			} catch (NumberFormatException e) {
				break delayCheck;
			}
			
			// Only values from 10000000 to 99999999 pass, so a leading zero causes rejection.
			if ((ean <= 9999999)||(ean > 99999999)) //if number has more or less than 8 digits
				break delayCheck;
			
			// check sum is 8th digit of EAN
			int rest = ean;
			
			int[] array = new int[8];
			int counter = 0;
			
			// Fills the digits from the right, so array[0] is the first digit.
			while(rest > 0) {// put every digit to array
				array[8 - counter - 1] = rest % 10;
				rest /= 10;
				counter++;
			}
		
			// digits 1, 3, 5, 7 count doubled (reduced to one digit), digits 2, 4, 6 as they are
			int sum = sumDigits(array[0] * 2) + array[1] + sumDigits(array[2] * 2) + array[3]
					+ sumDigits(array[4] * 2) + array[5];
			sum = sumDigits(array[6] * 2) + sum;

			int checksum = 0;
			
			// The check digit is the amount needed to reach the next multiple of ten, e.g. 23
			// needs 7; when sum is already a multiple of ten, it is 0.
			if(sum % 10 > 0) {
				// round up to the next multiple of ten
				checksum = (int)(Math.ceil(sum / 10) * 10.0);
				
				if(checksum < sum)
					checksum += 10;
			}
			else {
				checksum = sum;
			}

			return checksum - sum == array[7];
		} //delayCheck
		return false;
	}
}
